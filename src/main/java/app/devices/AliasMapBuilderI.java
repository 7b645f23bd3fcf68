/*
 * Builds the read-only table that maps each key string beginning with lowercase i to its
 * replacement string, as a zero-argument function object that ModelAliasesI hands to a Kotlin
 * lazy. invoke fills a Kotlin map builder with 325 put calls and then freezes it with build. The
 * result keeps insertion order and rejects later writes with UnsupportedOperationException. Each
 * call of invoke makes a new map; the single shared copy comes from the lazy in ModelAliasesI, not
 * from this class. A lookup is one exact, case-sensitive match against a key.
 */
package app.devices;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Map;

/**
 * Extends the Kotlin Lambda base and implements Function0 so an instance can be passed straight to
 * LazyKt.lazy; the class has no instance fields, so one instance serves every caller.
 */
final class AliasMapBuilderI extends Lambda implements Function0 {
   /**
    * Singleton passed to the lazy in ModelAliasesI; invoke reads no state, so reusing this
    * instance has no side effects.
    */
   public static final AliasMapBuilderI INSTANCE = new AliasMapBuilderI();

   AliasMapBuilderI() {
      // Passes 0 as the arity that Lambda reports through getArity, matching the zero parameters
      // of Function0.
      super(0);
   }

   /**
    * Called by the lazy holder on first access; it returns a raw Map, which ModelAliasesI casts
    * back to Map when it reads the lazy value.
    */
   @Override
   public final Map invoke() {
      // createMapBuilder gives a mutable map that accepts puts only until build is called, so
      // every entry below has to be added before the return.
      Map aliases = MapsKt.createMapBuilder();
      // Keys are listed in ascending code-point order, so uppercase letters, hyphens and
      // underscores sort before lowercase letters; keeping new entries in that order puts
      // near-duplicate keys side by side, which matters because put keeps only the last value
      // given for a key.
      aliases.put("i-mobile IQ II", "IQ II");
      aliases.put("i-mobile IQ X2", "i-mobile IQ X2A");
      aliases.put("i-mobile IQ XA", "i-mobile IQ X");
      aliases.put("i-mobile IQ1-1", "IQ 1.1");
      aliases.put("i-mobile M1703", "i-note WiFi 1.1");
      aliases.put("i-mobile Y1", "Y1");
      aliases.put("i-mobile i-STYLE 7", "i-STYLE7");
      aliases.put("i-mobile i-STYLE 7A", "i-STYLE7A");
      aliases.put("i-mobile i-STYLE 812 4G", "i-STYLE 812 4G");
      aliases.put("i-touch M1", "O'NICE I-TOUCH M1");
      aliases.put("i1", "IKU_i1 / i1");
      aliases.put("i10 2020", "i10_2020");
      // Keys must match character for character: input with a space, hyphen or underscore where
      // the key has a different separator gets null from get, so each spelling needs its own
      // entry.
      aliases.put("i2_Lite", "i2 Lite");
      aliases.put("i3COMPUTER-A01-OPS", "GOOGLE EDLA CERTIFIED SLOT-IN OPS");
      aliases.put("i4U", "S40 LTE");
      aliases.put("i5013", "Nomi i5013");
      aliases.put("i5032", "I5032");
      aliases.put("i5050", "Nomi i5050");
      aliases.put("i5510", "Nomi i5510");
      aliases.put("i5532", "Nomi i5532");
      aliases.put("i55C", "G2");
      aliases.put("i5E", "I5E");
      aliases.put("i5G", "ADVAN S50 4G");
      aliases.put("i5K", "G1 PRO");
      aliases.put("i6i 2020", "i6i_2020");
      aliases.put("i700", "SupraPad i700");
      aliases.put("i73", "Symphony i73");
      aliases.put("i785Q", "SupraPad i785Q");
      aliases.put("i7Plus", "Ruio_i7Plus");
      aliases.put("i7_Plus", "I Tab");
      aliases.put("i7c", "RUIO i7c Tablet");
      // Some values join several names with a slash between spaces; the map stores the whole
      // joined string, and any splitting is left to the code that reads the value.
      aliases.put("iBRIT_POWER6", "IBRIT_POWER6 / iBRIT_POWER6");
      // These two keys share one value, so the map is not one-to-one, and turning it into a
      // value-to-key map would lose one of them.
      aliases.put("iBall Slide Brace XJ", "iBall");
      aliases.put("iBall Slide Dazzle i7", "iBall");
      aliases.put("iBall Slide Spirit V2", "iBall_Slide_Spirit_V2");
      aliases.put("iBall_Slide_Elan_3x32", "Slide_Elan_3x32");
      aliases.put("iBall_Slide_Elan_4G2_Plus", "Slide_Elan_4G2_Plus");
      aliases.put("iBall_Slide_Imprint_4G", "iBall Slide Imprint 4G");
      aliases.put("iBall_Slide_Iris_Drishti_4G", "iBall Slide Iris Drishti 4G");
      aliases.put("iBall_Slide_Nimble_4GF", "iBall Slide Nimble 4GF");
      aliases.put("iBall_Slide_Perfect_10", "iBall_Slide / iBall_Slide_Perfect_10");
      aliases.put("iBall_Slide_Wings_4GP", "iBall Slide Wings 4GP");
      aliases.put("iData 50", "iData 50 / iData_50");
      aliases.put("iData K1", "iData K1 / iData_K1");
      aliases.put("iData_T2", "iData T2");
      aliases.put("iHunt Cyber Shark 4G", "Cyber_Shark_EEA");
      aliases.put("iHunt Like 12", "iHunt_Like_12_EEA");
      aliases.put("iHunt Like 12 PRO", "iHuntLike12PRO");
      aliases.put("iHunt Note Ultra", "iHunt_Note_Ultra");
      aliases.put("iHunt S22 PLUS", "iHuntS22PLUS");
      // The value keeps two spaces between its last words exactly as written, so it differs from
      // the same text with single spaces.
      aliases.put("iHunt S22 ULTRA", "iHunt S22  ULTRA");
      aliases.put("iHunt STRONG Tablet X PRO", "Tablet_X_EEA");
      aliases.put("iHunt Titan X 5G", "Titan_X_EEA");
      aliases.put("iKU A22", "iKU_A22");
      aliases.put("iKU A36", "IKU A36");
      aliases.put("iKU A50", "A50");
      aliases.put("iKU A70", "A70");
      aliases.put("iKU T1", "T1");
      aliases.put("iKU X2", "X2");
      aliases.put("iKU X3", "X3");
      aliases.put("iLA_Silk", "iLA Silk");
      aliases.put("iNO S9", "S9");
      aliases.put("iPA2375", "iQOO Pad");
      aliases.put("iPA2451", "iQOO Pad Air");
      aliases.put("iPlay20S", "iPlay 20S");
      aliases.put("iPlay40_5G", "iPlay_40_5G");
      aliases.put("iPlay50_Pro", "iPlay50 Pro");
      aliases.put("iPlay50_Upgraded", "iPlay50 Upgraded");
      aliases.put("iPlay_20P", "iPlay 20P");
      aliases.put("iPlay_40H", "iPlay 40H");
      aliases.put("iPlay_50", "iPlay 50");
      aliases.put("iPlay_50S", "iPlay 50S");
      aliases.put("iPlay_8T", "iPlay 8T");
      aliases.put("iPlus P3", "iPlus_P3");
      aliases.put("iQ&T N8", "N8");
      aliases.put("iQ1452aN", "MLS iQ1452aN");
      aliases.put("iQ181011N", "MLS Novel 3G");
      aliases.put("iQ7_2018", "iQ7 2018");
      aliases.put("iQ8225", "iQ8225_EEA");
      aliases.put("iQE200", "PTB7QSG_3G / iQE200");
      aliases.put("iQM1001", "Stage");
      aliases.put("iQM801", "Brace");
      aliases.put("iQS805", "IQS805");
      aliases.put("iQT800", "MLS_iQT800");
      aliases.put("iQW570", "IQW570");
      aliases.put("iRULU X11", "IRULU X11");
      aliases.put("iRULU_V3", "iRULU V3");
      aliases.put("iSTAR AndroidTV", "S32WD02 / S55WD01");
      aliases.put("iV 505", "Me 1");
      // Three keys in a row, one with an extra hyphen suffix, map to the same value; the suffixed
      // input needs its own key because get does no prefix or suffix matching.
      aliases.put("iX101B1", "XSLATE_D10");
      aliases.put("iX101D1", "XSLATE_D10");
      aliases.put("iX101D1-FIOS", "XSLATE_D10");
      aliases.put("iX101T1", "RangerX");
      aliases.put("iX101T1-2G", "RangerX");
      aliases.put("i_Smart", "i Smart");
      aliases.put("ideatv K72", "60K72");
      aliases.put("ideatv K82", "ideatvK82 60LX750A  52LX750A  46LX750A  60LX850A  70LX850A 80LX850A");
      aliases.put("ideatv K91", "IdeaTV");
      aliases.put("ideatv S61", "S61");
      aliases.put("ido", "Redmi 3");
      // This key and a later one differ only in letter case and map to values that are spelled
      // differently; Map.get is case-sensitive, so both entries are kept and neither overwrites
      // the other.
      aliases.put("ilium PAD E9", "ilium  PAD  E9");
      aliases.put("ilium PAD i8 v3", "ILIUM PAD I8");
      // The value here has the same characters as the differently-cased key above, but get does
      // not follow it on to that key's own value.
      aliases.put("ilium Pad E9", "ilium PAD E9");
      aliases.put("iliumPAD", "mexico");
      aliases.put("ilium_Pad_E7", "ilium Pad E7");
      aliases.put("imiia 4K AI Smart TV", "4K Smart TV");
      aliases.put("inoiPad 2+32 Wi-Fi+3G", "inoiPad");
      aliases.put("inoiPad mini 1+16 Wi-Fi", "inoiPad_mini_WiFi");
      aliases.put("inoiPad mini 2+32 Wi-Fi+3G", "inoiPad_mini_3G");
      aliases.put("ione note", "Ione Note");
      aliases.put("iris", "Iris");
      aliases.put("iris 31", "iris31");
      aliases.put("iris 50 Pro", "Iris 50_Pro");
      aliases.put("iris50", "iris50 / iris50c");
      aliases.put("iris505", "Iris 505");
      aliases.put("iris820", "Iris820");
      aliases.put("iris821", "iris 821 / iris821");
      aliases.put("iris88", "IRIS88 / iris88");
      aliases.put("iris880", "iris 880 / iris880");
      aliases.put("iris88s", "IRIS88S / iris88s");
      aliases.put("iris90", "Iris90 / R3 Prime");
      aliases.put("itel A11", "A11 / itel A11");
      aliases.put("itel A12", "A12");
      aliases.put("itel A13", "A13");
      aliases.put("itel A13Plus", "A13 Plus");
      aliases.put("itel A14", "itel A14 / itel AC12");
      aliases.put("itel A14RU", "A14");
      aliases.put("itel A14TZ", "itel A14");
      aliases.put("itel A15", "A15");
      aliases.put("itel A15R", "A15");
      aliases.put("itel A16 Plus", "itel A16 Plus / itel-A16-Plus");
      aliases.put("itel A16 Plus RU", "itel A16 Plus");
      aliases.put("itel A16S", "itel AC32");
      aliases.put("itel A16TZ", "itel A16");
      aliases.put("itel A21", "A21");
      aliases.put("itel A22", "A22");
      aliases.put("itel A22 Pro", "A22 Pro");
      aliases.put("itel A23", "itel A23 / itel MC20");
      aliases.put("itel A23P", "A23");
      aliases.put("itel A23R", "itel A23");
      aliases.put("itel A23S", "itel A23");
      aliases.put("itel A31Plus", "A31 Plus");
      aliases.put("itel A32F", "A32F");
      aliases.put("itel A41", "A41 / itel A41");
      aliases.put("itel A41 Plus", "A41 Plus");
      aliases.put("itel A43", "A43");
      aliases.put("itel A44", "A44");
      aliases.put("itel A44 Pro", "A44 Pro");
      aliases.put("itel A45", "A45 / itel A45");
      // Values in this run differ in spacing, some with a double space after the first word, so
      // values that look alike are not always equal strings; two entries here give values that
      // differ only by that extra space.
      aliases.put("itel A507LC", "itel A24 2023");
      aliases.put("itel A507LM", "itel  AC50 / itel A24");
      aliases.put("itel A507LN", "itel  A24");
      aliases.put("itel A507LP", "itel  V51 LTE");
      aliases.put("itel A507LS", "itel A24");
      aliases.put("itel A507LSP", "itel A24 2023");
      aliases.put("itel A507LV", "itel V52LTE");
      aliases.put("itel A507LX", "itel  A24 2023");
      aliases.put("itel A509WP", "itel A33 Plus");
      aliases.put("itel A51", "A51");
      aliases.put("itel A510W", "itel A510W / itel-A510W");
      aliases.put("itel A511LP", "itel A24 Pro");
      aliases.put("itel A511LQ", "itel A23S");
      aliases.put("itel A512W", "A512W / itel A18");
      aliases.put("itel A513W", "itel A18s");
      aliases.put("itel A52B", "A52B");
      aliases.put("itel A551L", "itel A27(P17 Pro 4G)");
      aliases.put("itel A571L", "A26");
      aliases.put("itel A571LK", "A26");
      aliases.put("itel A571LL", "A26");
      aliases.put("itel A571W", "A37 / F3116");
      aliases.put("itel A571WM", "F3116");
      aliases.put("itel A611W", "itel A57");
      aliases.put("itel A611WP", "itel A57 2GB");
      aliases.put("itel A62", "A62");
      aliases.put("itel A631L", "itel A49 Play");
      // The value lists five spellings of one name that vary in case and spacing, joined by
      // slashes, and it is returned as one string.
      aliases.put("itel A631W", "A58 Lite / Itel A58 Lite / itel  A58 Lite / itel A58 Lite / itel A58 lite");
      aliases.put("itel A632W", "itel A04");
      aliases.put("itel A632WM", "itel A04");
      aliases.put("itel A661L", "A49");
      aliases.put("itel A661W", "A58");
      aliases.put("itel A661WP", "A58 Pro");
      aliases.put("itel A662L", "itel A60 / itel A60E");
      aliases.put("itel A662LM", "itel A60s");
      aliases.put("itel A663L", "A05S / A05s");
      aliases.put("itel A663LC", "A05s");
      aliases.put("itel A665L", "A70");
      aliases.put("itel A666L", "itel P55");
      aliases.put("itel A666LN", "itel P55");
      aliases.put("itel Android TV", "G5550");
      aliases.put("itel AndroidTV", "G4350");
      aliases.put("itel L5002", "A25 / itel A25");
      aliases.put("itel L5002P", "A25 Pro");
      aliases.put("itel L5006", "A23 / A23 Pro");
      aliases.put("itel L5006C", "A23 Pro");
      aliases.put("itel L5006S", "A23 Pro");
      aliases.put("itel L5007", "itel A24");
      aliases.put("itel L5007D", "itel AC50");
      // Some values repeat the key's own text as one of their slash-separated parts, so the
      // returned value can contain the very string it was looked up with.
      aliases.put("itel L5007S", "itel L5007S / itel V51 LTE / itel-L5007S");
      aliases.put("itel L5502", "A44 Air");
      aliases.put("itel L5502S", "itel A44 Air");
      aliases.put("itel L5503", "A46");
      aliases.put("itel L5503L", "A46");
      aliases.put("itel L5505", "itel A47");
      aliases.put("itel L6002P", "S15 Pro(VISION)");
      aliases.put("itel L6003P", "itel A55 LTE");
      aliases.put("itel L6004", "itel A56 LTE");
      aliases.put("itel L6004L", "itel AC60");
      aliases.put("itel L6004P", "itel A56 Pro LTE");
      aliases.put("itel L6005", "Vision1 / itel Vision1(P36 Play)");
      aliases.put("itel L6006", "itel A48");
      aliases.put("itel L6006L", "itel A48");
      aliases.put("itel L6501", "Vision1 Plus(P36 Pro LTE)");
      aliases.put("itel L6502", "Vision1Pro");
      // The Unicode escapes in this value compile to non-ASCII bracket characters, so it is not
      // equal to the same text typed with ASCII parentheses.
      aliases.put("itel L6503", "itel S16 Pro\uff08Vision 2\uff09");
      aliases.put("itel P10001L", "Pad1");
      aliases.put("itel P11", "P11");
      aliases.put("itel P12", "P12");
      aliases.put("itel P13", "P13");
      aliases.put("itel P13 Plus", "P13 Plus");
      aliases.put("itel P31", "P31");
      aliases.put("itel P32", "P32");
      aliases.put("itel P51", "P51");
      aliases.put("itel P551W", "itel P17");
      aliases.put("itel P552W", "itel P17 Pro");
      aliases.put("itel P651L", "itel Vision2s");
      aliases.put("itel P651W", "P37");
      aliases.put("itel P661N", "itel P55 5G");
      aliases.put("itel P661W", "P38");
      aliases.put("itel P662L", "itel P40");
      aliases.put("itel P663L", "itel P55+");
      aliases.put("itel P663LN", "itel P55+");
      aliases.put("itel P665L", "itel P55T");
      aliases.put("itel P681L", "itel P37 Pro(Vision2 Plus)");
      aliases.put("itel P681LM", "P37 Pro\uff08Vision2 Plus\uff09");
      // The escapes here place non-breaking spaces between words; String.trim and
      // Character.isWhitespace do not treat them as whitespace, and splitting on the ASCII space
      // leaves those words joined.
      aliases.put("itel P682L", "itel P38 Pro(Vision\u00a03\u00a0Plus)");
      aliases.put("itel P682LP", "itel Vision 3 Plus(P38 Pro)");
      aliases.put("itel P682LPN", "itel Vision 3 Plus");
      aliases.put("itel P683L", "itel P40+");
      aliases.put("itel Prime 4", "Prime 4 / itel Prime 4");
      aliases.put("itel S11", "S11");
      aliases.put("itel S11 Plus", "S11 Plus");
      aliases.put("itel S11 Pro", "S11 Pro");
      // This key differs from an earlier one only by a missing space and maps to the same value,
      // so both spellings give the same result.
      aliases.put("itel S11Plus", "S11 Plus");
      aliases.put("itel S11X", "S11X");
      aliases.put("itel S13", "S13");
      aliases.put("itel S13 Pro", "S13");
      aliases.put("itel S21", "S21");
      aliases.put("itel S31", "S31");
      aliases.put("itel S32", "S32");
      aliases.put("itel S33", "S33");
      aliases.put("itel S41", "S41");
      aliases.put("itel S42", "S42");
      aliases.put("itel S661L", "itel Vision 3");
      aliases.put("itel S661LN", "itel Vision 3");
      aliases.put("itel S661LP", "Vision 3");
      aliases.put("itel S661LPN", "Vision 3");
      aliases.put("itel S661W", "itel S17");
      aliases.put("itel S662L", "itel S18 Pro");
      aliases.put("itel S662LCN", "itel VISION 5 Plus");
      aliases.put("itel S663L", "itel S18");
      aliases.put("itel S663LC", "itel Vision 5");
      aliases.put("itel S665L", "itel S23");
      aliases.put("itel S665LN", "itel S23");
      aliases.put("itel S667LN", "itel S24");
      aliases.put("itel S681LN", "itel S23+");
      aliases.put("itel W4001", "itel W4001 / itel W4001Z");
      aliases.put("itel W4001O", "itel W4001O / itel W4001OZ");
      aliases.put("itel W4001P", "itel AC13");
      aliases.put("itel W4001S", "itel V41 / itel W4001SZ");
      aliases.put("itel W4002", "itel A14 Plus / itel W4002P");
      aliases.put("itel W4003", "itel A14 Max / itel W4003");
      aliases.put("itel W5002", "A35");
      aliases.put("itel W5003", "S32 Mini");
      aliases.put("itel W5004", "itel AC32");
      aliases.put("itel W5004D", "itel W5004D / itel W5004DZ");
      aliases.put("itel W5004V", "itel W5004V / itel W5004VZ");
      aliases.put("itel W5005", "P15");
      aliases.put("itel W5005P", "P15");
      aliases.put("itel W5006X", "A17 / itel A17");
      aliases.put("itel W5008", "itel Alpha Lite");
      aliases.put("itel W5504", "P33");
      aliases.put("itel W5505", "itel A36");
      aliases.put("itel W6001", "P33 Plus");
      aliases.put("itel W6002", "S15");
      aliases.put("itel W6002E", "S15");
      aliases.put("itel W6003", "A55");
      aliases.put("itel W6004", "SP591");
      aliases.put("itel W6004P", "itel A56 Pro");
      aliases.put("itel W6501", "P36");
      aliases.put("itel W6502", "S16");
      aliases.put("itel W6503", "itel S16 Pro");
      aliases.put("itel W7002", "itel PrimeTab 1");
      aliases.put("itel W7002P", "itel PrimeTab 1");
      aliases.put("itel it1355", "it1355");
      aliases.put("itel it1355M", "it1355M");
      aliases.put("itel it1407", "it1407");
      aliases.put("itel it1408", "it1408");
      aliases.put("itel it1409", "it1409");
      aliases.put("itel it1460", "it1460");
      aliases.put("itel it1460 Pro", "it1460");
      aliases.put("itel it1506", "it1506");
      aliases.put("itel it1507", "it1507");
      aliases.put("itel it1508", "it1508 / it1508 Plus");
      aliases.put("itel it1508 GPS", "it1508");
      aliases.put("itel it1508 Plus", "it1508 Plus");
      aliases.put("itel it1513", "it1513");
      aliases.put("itel it1516 Plus", "it1516 Plus");
      aliases.put("itel it1518", "it1518");
      aliases.put("itel it1551", "it1551");
      aliases.put("itel it1556", "it1556");
      aliases.put("itel it1556 Plus", "it1556 Plus");
      // A second entry that differs from the line above only in letter case covers the lowercase
      // spelling; without it, that input would get null.
      aliases.put("itel it1556 plus", "it1556 Plus");
      aliases.put("itel it1655", "it1655");
      aliases.put("itel it1655S", "it1655S");
      aliases.put("itel it1702", "it1702");
      aliases.put("itel it1703", "it1703");
      // These keys use a hyphen or an underscore after the shared prefix instead of the space used
      // elsewhere in this run, so each separator form needs its own entry.
      aliases.put("itel-it1520", "it1520");
      aliases.put("itel-it1553", "it1553");
      aliases.put("itel_it1505", "it1505");
      aliases.put("itel_it1550", "it1550");
      aliases.put("ivvi SS1-03", "SS1-03");
      aliases.put("ivvi SS2-01", "SS2-01");
      // Lookup is one step: this key gives the two-character string i1, which is also a key near
      // the top of the map with a longer value, yet get never follows it there; a caller wanting
      // that second value must look it up again.
      aliases.put("ivvi i1", "i1");
      aliases.put("ivvi i1-01", "i1-01");
      aliases.put("ivvi i3-M1", "i3-M1");
      // build freezes the builder into a read-only map that iterates in insertion order; the lazy
      // keeps this instance, so a put on it throws UnsupportedOperationException instead of
      // changing the shared table.
      return MapsKt.build(aliases);
   }
}
