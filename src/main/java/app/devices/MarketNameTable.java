/*
 * Exposes the market-name lookup through a singleton backed by a Kotlin Lazy.
 */
package app.devices;

import kotlin.jvm.functions.Function0;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class MarketNameTable {
    public static final MarketNameTable instance;
    
    // Filled by MarketNameLoader on first access
    private static final Lazy marketNames;
    
    private MarketNameTable() {
    }
    
    public final Map<String, String> getMarketNames() {
        // Lazy's default synchronized mode builds the map once, even under concurrent first calls,
        // and returns that same instance afterwards.
        return (Map<String, String>) marketNames.getValue();
    }
    
    static {
        MarketNameTable table = new MarketNameTable();
        instance = table;
        marketNames = LazyKt.lazy((Function0) MarketNameLoader.instance);
    }
}
