/*
 * Exposes the code-name lookup through a singleton backed by a Kotlin Lazy.
 */
package app.devices;

import kotlin.jvm.functions.Function0;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CodeNameTable {
    public static final CodeNameTable instance;
    
    // Filled by CodeNameLoader on first access
    private static final Lazy codeNames;
    
    private CodeNameTable() {
    }
    
    public final Map<String, String> getCodeNames() {
        // The default lazy mode is synchronized, so the loader's invoke runs once and every call
        // returns that same read-only map.
        return (Map<String, String>) codeNames.getValue();
    }
    
    static {
        CodeNameTable table = new CodeNameTable();
        instance = table;
        codeNames = LazyKt.lazy((Function0) CodeNameLoader.instance);
    }
}
