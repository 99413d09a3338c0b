/*
 * Holds one shared, fixed catalogue of 107 sections, built once on first use and reused on every
 * later call. Each entry keeps an id, an English label and a third label. The display label for an
 * entry depends on Constants.isLangArabic(). Lookups by id search the catalogue in order and fall
 * back to the id itself when nothing matches.
 */
package android.calltech.com.model

import android.calltech.com.utilities.Constants

/**
 * Being a data class, two sections are equal only when all three strings match. This means entries
 * that share an English label, such as ids "28" and "48" (both "BB"), stay distinct.
 */
data class Section(val id: String, val idEn: String, val idArHof: String) {
    /**
     * This is computed on every read rather than stored, so it follows whatever
     * Constants.isLangArabic() returns at that moment. In Arabic mode it returns id, so the entry
     * with id "3" shows "3"; otherwise it shows "C".
     */
    val displayName: String
        get() = if (Constants.isLangArabic()) id else idEn

    /**
     * The catalogue and its lookups live here, so callers never build Section lists themselves.
     */
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so build() runs at most once even if several
         * threads call all() first. The same mutable list is kept for the life of the process.
         */
        private val cached: ArrayList<Section> by lazy { build() }

        /**
         * This equals the id of the first catalogue entry, the one whose English label is "All".
         */
        const val ALL_ID = "الكل"

        /**
         * Ids in the catalogue run from "1" to "106", plus the first entry, so each id matches at
         * most one section.
         */
        fun displayNameForId(id: String) : String {
            // The search is linear and stops at the first hit. An unknown id such as "200" has no
            // match and comes back unchanged as "200", so this never returns null.
            return all().firstOrNull { it.id == id }?.displayName ?: id
        }

        /**
         * This returns the cached list itself, not a copy. Any caller that adds or removes items
         * changes what every later all() and displayNameForId() call sees.
         */
        fun all(): ArrayList<Section> = cached

        /**
         * Order matters to callers that show the list as given. The "All" entry comes first, then
         * ids "1" to "106" in ascending numeric order. English labels are not unique: "BB" appears
         * for ids "28" and "48", and "GG" appears for ids "33" and "79".
         */
        private fun build(): ArrayList<Section> = arrayListOf(
            Section("الكل", "All", "الكل"),
            Section("1", "A", "أ"),
            Section("2", "B", "ب"),
            Section("3", "C", "ج"),
            Section("4", "D", "د"),
            Section("5", "E", "هـ"),
            Section("6", "F", "و"),
            Section("7", "G", "ز"),

            Section("8", "H", "A"),
            Section("9", "I", "B"),
            Section("10", "J", "C"),
            Section("11", "K", "D"),
            Section("12", "L", "E"),
            Section("13", "M", "F"),
            Section("14", "N", "G"),
            Section("15", "O", "H"),
            Section("16", "P", "I"),
            Section("17", "Q", "J"),
            Section("18", "R", "K"),
            Section("19", "S", "L"),
            Section("20", "T", "M"),
            Section("21", "U", "N"),
            Section("22", "V", "O"),
            Section("23", "W", "P"),
            Section("24", "X", "Q"),
            Section("25", "Y", "R"),
            Section("26", "Z", "S"),
            Section("27", "AA", "T"),
            Section("28", "BB", "U"),
            Section("29", "CC", "V"),
            Section("30", "DD", "W"),
            Section("31", "EE", "X"),
            Section("32", "FF", "Y"),
            Section("33", "GG", "Z"),
            Section("34", "HH", "AA"),
            Section("35", "II", "BB"),
            Section("36", "JJ", "CC"),
            Section("37", "KK", "DD"),
            Section("38", "LL", "EE"),
            Section("39", "MM", "FF"),
            Section("40", "NN", "GG"),


            Section("41", "Green", "Green"),
            Section("42", "White", "White"),
            Section("43", "Purple", "Purple"),
            Section("44", "Yellow", "Yellow"),
            Section("45", "Blue", "Blue"),

            Section("46", "CCAP", "CCAP"),
            Section("47", "BA", "BA"),

            Section("48", "BB", "BB"),
            Section("49", "BC", "BC"),
            Section("50", "BD", "BD"),
            Section("51", "BE", "BE"),
            Section("52", "BF", "BF"),
            Section("53", "BG", "BG"),
            Section("54", "BH", "BH"),
            Section("55", "BI", "BI"),
            Section("56", "BJ", "BJ"),
            Section("57", "BK", "BK"),
            Section("58", "BL", "BL"),
            Section("59", "BM", "BM"),
            Section("60", "BN", "BN"),
            Section("61", "BO", "BO"),
            Section("62", "BP", "BP"),
            Section("63", "BQ", "BQ"),
            Section("64", "BR", "BR"),
            Section("65", "BS", "BS"),
            Section("66", "BT", "BT"),
            Section("67", "BU", "BU"),
            Section("68", "BV", "BV"),
            Section("69", "BW", "BW"),
            Section("70", "BX", "BX"),
            Section("71", "BY", "BY"),
            Section("72", "BZ", "BZ"),


            Section("73", "GA", "GA"),
            Section("74", "GB", "GB"),
            Section("75", "GC", "GC"),
            Section("76", "GD", "GD"),
            Section("77", "GE", "GE"),
            Section("78", "GF", "GF"),
            Section("79", "GG", "GG"),
            Section("80", "GH", "GH"),
            Section("81", "GI", "GI"),
            Section("82", "GJ", "GJ"),
            Section("83", "GK", "GK"),
            Section("84", "GL", "GL"),
            Section("85", "GM", "GM"),
            Section("86", "GN", "GN"),
            Section("87", "GO", "GO"),
            Section("88", "GP", "GP"),
            Section("89", "GQ", "GQ"),
            Section("90", "GR", "GR"),
            Section("91", "GS", "GS"),
            Section("92", "GT", "GT"),
            Section("93", "GU", "GU"),
            Section("94", "GV", "GV"),
            Section("95", "GW", "GW"),
            Section("96", "GX", "GX"),
            Section("97", "GY", "GY"),
            Section("98", "GZ", "GZ"),



            Section("99", "Achievers", "Achievers"),
            Section("100", "Adventurer", "Adventurer"),
            Section("101", "Champions", "Champions"),
            Section("102", "Creators", "Creators"),
            Section("103", "Explorers", "Explorers"),
            Section("104", "Inventors", "Inventors"),
            Section("105", "Thinkers", "Thinkers"),
            Section("106", "Visionaries", "Visionaries"),
                )
    }


}
