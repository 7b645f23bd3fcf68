/*
 * Turns a raw device model string into a display name: it picks one of many static lookup maps by
 * the string's first character, then queries that map with the whole string. Digits, uppercase
 * letters and most lowercase letters each route to their own map, so the lookup is case-sensitive
 * and 'a' and 'A' consult different tables. A table is read only when its character comes up, and
 * the one for 'A' is reached through TableHolder, which builds it on first use. Callers get the
 * mapped name if one exists, the input itself if none does, or an empty string for blank input.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds no instance state; its one static method is the whole entry point, so callers never create
 * an instance.
 */
public abstract class ModelResolver {
    // Looks the model up in the table for its first character; unknown models are returned unchanged.
    public static final String resolve(String model) {
        // Stays null unless the chosen map has an entry for the exact model. The default branch
        // also sets it to null, so the single check at the end covers every path.
        String result;
        // A null argument throws here, before any table is touched, so the blank check below never
        // sees null.
        Intrinsics.checkNotNullParameter(model, "model");
        // Empty and whitespace-only input both return an empty string rather than the input; for
        // example, "   " returns "". Passing this check also guarantees at least one character, so
        // charAt(0) below cannot go out of range.
        if (StringsKt.isBlank(model)) return "";
        // Only the first character chooses the table, while the full string stays the key, so
        // "X100" is looked up under "X100" in the 'X' map. Leading whitespace is not trimmed: "
        // X100" is non-blank, starts with ' ', and falls to default.
        char c = model.charAt(0);
        // Branches match the exact char value with no case folding, so "abc" and "Abc" read two
        // different maps.
        switch (c) {
            case '0':
                // Map.get gives null for a key the table lacks, and the return line then turns
                // that null back into the input. The same holds in every branch below.
                result = (String) HtcModelNames.INSTANCE.getModelNames().get(model);
                break;
            case '1':
                result = (String) TabletModelNames.INSTANCE.getModelNames().get(model);
                break;
            case '2':
                result = (String) DeviceModelNames2.INSTANCE.getModels().get(model);
                break;
            case '3':
                result = (String) JapaneseDeviceModelNames.INSTANCE.getModels().get(model);
                break;
            case '4':
                result = (String) DeviceNamesNumeric.instance.getModelNames().get(model);
                break;
            case '5':
                result = (String) DeviceModelNames5.INSTANCE.getModelNames().get(model);
                break;
            case '6':
                result = (String) CodeNameTable.instance.getCodeNames().get(model);
                break;
            case '7':
                result = (String) Digit7Table.INSTANCE.getModelNames().get(model);
                break;
            case '8':
                result = (String) Digit8Table.INSTANCE.getModelNames().get(model);
                break;
            case '9':
                result = (String) Digit9Table.INSTANCE.getModelNames().get(model);
                break;
            case 'A':
                // Unlike the other branches, this one goes through TableHolder, whose map is built
                // only on first access. The first model starting with 'A' therefore triggers that
                // build, and later ones reuse the same map.
                result = (String) TableHolder.INSTANCE.getLazyTable().get(model);
                break;
            case 'B':
                result = (String) DeviceNames2.instance.getModelNames().get(model);
                break;
            case 'C':
                result = (String) DeviceModelNames7.instance.getModels().get(model);
                break;
            case 'D':
                result = (String) DeviceModelNames8.INSTANCE.getModels().get(model);
                break;
            case 'E':
                result = (String) DeviceModelMap2.INSTANCE.getModels().get(model);
                break;
            case 'F':
                result = (String) ModelAliases.INSTANCE.getModelMap().get(model);
                break;
            case 'G':
                result = (String) DeviceNameMap.INSTANCE.getModelNames().get(model);
                break;
            case 'H':
                result = (String) FallbackModelAliases.INSTANCE.getFallbackMap().get(model);
                break;
            case 'I':
                result = (String) ModelNameRegistry.INSTANCE.getModels().get(model);
                break;
            case 'J':
                result = (String) UpperJTable.INSTANCE.getModelNames().get(model);
                break;
            case 'K':
                result = (String) KModelNames.INSTANCE.getModelMap().get(model);
                break;
            case 'L':
                result = (String) ModelNameCatalog.INSTANCE.getModelMap().get(model);
                break;
            case 'M':
                result = (String) DeviceNames.instance.getNames().get(model);
                break;
            case 'N':
                result = (String) UpperNTable.INSTANCE.getModelNames().get(model);
                break;
            case 'O':
                result = (String) DeviceModelMap.INSTANCE.getModelNames().get(model);
                break;
            case 'P':
                result = (String) DeviceModelNames.INSTANCE.getModelNames().get(model);
                break;
            case 'Q':
                result = (String) QModelNames.INSTANCE.getModelNames().get(model);
                break;
            case 'R':
                result = (String) ModelNameMap.INSTANCE.getModelNames().get(model);
                break;
            case 'S':
                result = (String) OtherModelNames.INSTANCE.getModelNames().get(model);
                break;
            case 'T':
                result = (String) DeviceModelNames3.INSTANCE.getModels().get(model);
                break;
            case 'U':
                result = (String) DeviceNamesU.instance.getModelNames().get(model);
                break;
            case 'V':
                result = (String) DeviceModelNames4.INSTANCE.getModels().get(model);
                break;
            case 'W':
                result = (String) MarketNameTable.instance.getMarketNames().get(model);
                break;
            case 'X':
                result = (String) DeviceModelNames6.instance.getModelNames().get(model);
                break;
            case 'Y':
                result = (String) UpperYTable.INSTANCE.getModelNames().get(model);
                break;
            case 'Z':
                result = (String) DeviceModelRegistry.instance.getModels().get(model);
                break;
            case 'a':
                result = (String) ModelNameAliases.INSTANCE.getModelMap().get(model);
                break;
            case 'b':
                result = (String) DeviceNamesB.INSTANCE.getDevices().get(model);
                break;
            case 'c':
                result = (String) DeviceNamesC.INSTANCE.getDevices().get(model);
                break;
            case 'd':
                result = (String) DeviceNamesD.INSTANCE.getDevices().get(model);
                break;
            case 'e':
                result = (String) ModelAliasesE.INSTANCE.getAliases().get(model);
                break;
            case 'f':
                result = (String) ModelAliasesF.INSTANCE.getAliases().get(model);
                break;
            case 'g':
                result = (String) ModelAliasesG.INSTANCE.getAliases().get(model);
                break;
            case 'h':
                result = (String) ModelAliasesH.INSTANCE.getAliases().get(model);
                break;
            case 'i':
                result = (String) ModelAliasesI.INSTANCE.getAliases().get(model);
                break;
            case 'j':
                result = (String) ModelAliasesJ.INSTANCE.getAliases().get(model);
                break;
            case 'k':
                result = (String) ModelAliasesK.INSTANCE.getAliases().get(model);
                break;
            case 'l':
                result = (String) ModelAliasesL.INSTANCE.getAliases().get(model);
                break;
            case 'm':
                result = (String) LowerMTable.INSTANCE.getModelNames().get(model);
                break;
            case 'n':
                result = (String) LowerNTable.INSTANCE.getModelNames().get(model);
                break;
            case 'o':
                result = (String) LowerOTable.INSTANCE.getModelNames().get(model);
                break;
            case 'p':
                result = (String) LowerPTable.INSTANCE.getModelNames().get(model);
                break;
            // No case exists for 'q' between 'p' and 'r', so a model starting with 'q' reaches
            // default and comes back unchanged.
            case 'r':
                result = (String) LowerRTable.INSTANCE.getModelNames().get(model);
                break;
            case 's':
                result = (String) LowerSTable.INSTANCE.getModelNames().get(model);
                break;
            case 't':
                result = (String) LowerTTable.INSTANCE.getModelNames().get(model);
                break;
            case 'u':
                result = (String) LowerUTable.INSTANCE.getModelNames().get(model);
                break;
            case 'v':
                result = (String) VerykoolVivoModelNames.instance.getModels().get(model);
                break;
            case 'w':
                result = (String) WeplusWolverineModelNames.instance.getModels().get(model);
                break;
            case 'x':
                result = (String) X600ModelNames.instance.getModels().get(model);
                break;
            case 'y':
                result = (String) YesModelNames.instance.getModels().get(model);
                break;
            case 'z':
                result = (String) ZorkZx70ModelNames.instance.getModels().get(model);
                break;
            // Any first character without a case lands here: punctuation, a space, 'q', or any
            // letter outside the ASCII range, such as an accented Latin letter.
            default:
                result = null;
                break;
        }
        // Returns the input when the chosen table had no entry. For example, "Zfoo" with no key in
        // the 'Z' map returns "Zfoo", and a found name is returned exactly as stored.
        return result != null ? result : model;
    }
}
