/*
 * Describes one categorical parameter as a name, a small width number and a table that pairs each
 * accepted string with a numeric index. The byte constructor picks one of nine fixed tables from a
 * code, and every code it does not list falls through to the connection-type table. The string and
 * int constructor only records a name and a width and leaves the table unset. Tables are built by
 * turning index and string pairs into ActivityEvent entries through createOption and handing the
 * array to Maps.mapOf. In every fixed table the width equals the number of bits that holds the
 * largest index, so each index of that table fits in that many bits.
 */
package unnamed;

import java.util.Map;

public final class AdParam {
    /**
     * Parameter name as used by the tables below. It is final, so each constructor must assign it
     * exactly once, which is why every switch branch sets it and then returns.
     */
    public final String key;
    /**
     * Width kept as a byte. In the fixed tables it is the bit count needed for the top index, for
     * example 5 for timezone, whose indices run 0 to 31, since 2^5 = 32 values.
     */
    public final byte id;
    /**
     * Table of ActivityEvent entries built by Maps.mapOf. It is mutable and not final, and the
     * string constructor leaves it null, so a parameter made that way has no table unless one is
     * assigned later.
     */
    public Map options;
    /**
     * Code that selected the fixed table. It stays 0 under the string constructor, and the byte
     * constructor also stores 0 when given 0 (sending it to the default branch), so a 0 here does
     * not reveal which constructor ran.
     */
    public byte code;

    /**
     * Builds a parameter with a caller-chosen name and width and no table; code keeps its default
     * of 0.
     */
    public AdParam(String key, int id) {
        this.key = key;
        // The int is narrowed to a byte, keeping only its low 8 bits: 8 stays 8, while 200 becomes
        // -56 and 300 becomes 44.
        this.id = (byte) id;
    }

    /**
     * Wraps one table row. Callers pass the index first and the string second, but the
     * ActivityEvent constructor receives them the other way round, string first and index second,
     * so the argument order must not be copied between the two.
     */
    public static final ActivityEvent createOption(Integer id, String key) {
        return new ActivityEvent(key, id);
    }

    /**
     * Chooses a fixed table by code: 1 device type, 2 installer, 3 ad-limit flag, 4 locale, 5
     * mediation, 6 OS name, 7 personalized-ads flag, 8 timezone. Every other value, including 0,
     * negative codes and 9 or more, yields the connection-type table.
     */
    public AdParam(byte code) {
        this.code = code;
        // Each branch ends in return so no case runs into the next; falling through would assign
        // the final key and id a second time, which Java rejects at compile time.
        switch (code) {
            // Four device kinds at indices 0 to 3 fill a 2-bit width exactly, with other at index
            // 0.
            case 1:
                this.key = "device_type";
                this.id = 2;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "phone"),
                        createOption(2, "tablet"),
                        createOption(3, "server")
                });
                return;
            // Two entries, other at 0 and a single package name at 1, so one bit is enough for the
            // width.
            case 2:
                this.key = "installer";
                this.id = 1;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "com.android.vending")
                });
                return;
            // Unlike most tables this one has no other entry: the strings are the flag values
            // themselves, 0 and 1, each at the matching index.
            case 3:
                this.key = "limit_ad";
                this.id = 1;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "0"),
                        createOption(1, "1")
                });
                return;
            // The largest table: 256 locale tags at indices 0 to 255, which fill the 8-bit width
            // exactly, since 255 is the highest index 8 bits can hold. Adding one more tag would
            // need index 256 and so a width of 9.
            case 4:
                this.key = "locale";
                this.id = 8;
                // Tags that differ only by a script or extension subtag, such as ar-EG,
                // ar-EG-u-nu-latn and ar-EG-u-nu-arab, are listed as separate strings with
                // separate indices, as are near pairs like id-ID and in-ID.
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "en-US"),
                        createOption(2, "ru-RU"),
                        createOption(3, "en-GB"),
                        createOption(4, "fr-FR"),
                        createOption(5, "es-US"),
                        createOption(6, "de-DE"),
                        createOption(7, "pt-BR"),
                        createOption(8, "es-ES"),
                        createOption(9, "ja-JP"),
                        createOption(10, "it-IT"),
                        createOption(11, "en-IN"),
                        createOption(12, "ko-KR"),
                        createOption(13, "id-ID"),
                        createOption(14, "pl-PL"),
                        createOption(15, "ar-EG"),
                        createOption(16, "tr-TR"),
                        createOption(17, "nl-NL"),
                        createOption(18, "es-MX"),
                        createOption(19, "en-CA"),
                        createOption(20, "en-AU"),
                        createOption(21, "ar-AE"),
                        createOption(22, "th-TH"),
                        createOption(23, "vi-VN"),
                        createOption(24, "cs-CZ"),
                        createOption(25, "en-ZA"),
                        createOption(26, "pt-PT"),
                        createOption(27, "hu-HU"),
                        createOption(28, "sv-SE"),
                        createOption(29, "ro-RO"),
                        createOption(30, "de-AT"),
                        createOption(31, "el-GR"),
                        createOption(32, "es-AR"),
                        createOption(33, "fr-CA"),
                        createOption(34, "nl-BE"),
                        createOption(35, "he-IL"),
                        createOption(36, "da-DK"),
                        createOption(37, "fr-BE"),
                        createOption(38, "de-CH"),
                        createOption(39, "zh-Hant-TW"),
                        createOption(40, "bg-BG"),
                        createOption(41, "sk-SK"),
                        createOption(42, "en-NZ"),
                        createOption(43, "hr-HR"),
                        createOption(44, "nb-NO"),
                        createOption(45, "sr-RS"),
                        createOption(46, "fi-FI"),
                        createOption(47, "es-CL"),
                        createOption(48, "es-CO"),
                        createOption(49, "fa-IR"),
                        createOption(50, "zh-TW"),
                        createOption(51, "zh-Hant-HK"),
                        createOption(52, "en-IE"),
                        createOption(53, "uk-UA"),
                        createOption(54, "en-PH"),
                        createOption(55, "sl-SI"),
                        createOption(56, "lt-LT"),
                        createOption(57, "ar-SA"),
                        createOption(58, "es-PE"),
                        createOption(59, "fr-CH"),
                        createOption(60, "ca-ES"),
                        createOption(61, "ru-KZ"),
                        createOption(62, "hi-IN"),
                        createOption(63, "ms-MY"),
                        createOption(64, "ru-BY"),
                        createOption(65, "sr-Latn-RS"),
                        createOption(66, "lv-LV"),
                        createOption(67, "zh-CN"),
                        createOption(68, "ar-JO"),
                        createOption(69, "fr-DZ"),
                        createOption(70, "zh-Hans-CN"),
                        createOption(71, "en-MY"),
                        createOption(72, "uz-Latn-UZ"),
                        createOption(73, "ru-UA"),
                        createOption(74, "es-CR"),
                        createOption(75, "en-PK"),
                        createOption(76, "et-EE"),
                        createOption(77, "ar-EG-u-nu-latn"),
                        createOption(78, "uz-UZ"),
                        createOption(79, "ka-GE"),
                        createOption(80, "ar-DZ"),
                        createOption(81, "en-EG"),
                        createOption(82, "es-GT"),
                        createOption(83, "zh-HK"),
                        createOption(84, "km-KH"),
                        createOption(85, "az-Latn-AZ"),
                        createOption(86, "in-ID"),
                        createOption(87, "es-EC"),
                        createOption(88, "fr-MA"),
                        createOption(89, "ar-YE"),
                        createOption(90, "bs-BA"),
                        createOption(91, "ar-MA"),
                        createOption(92, "ar-LB"),
                        createOption(93, "fr-TN"),
                        createOption(94, "es-DO"),
                        createOption(95, "es-VE"),
                        createOption(96, "gu-IN"),
                        createOption(97, "ar-LY"),
                        createOption(98, "az-AZ"),
                        createOption(99, "en-SG"),
                        createOption(100, "es-HN"),
                        createOption(101, "en-DE"),
                        createOption(102, "es-UY"),
                        createOption(103, "mk-MK"),
                        createOption(104, "es-BO"),
                        createOption(105, "ar-SY"),
                        createOption(106, "is-IS"),
                        createOption(107, "ar-IQ"),
                        createOption(108, "es-PA"),
                        createOption(109, "ar-US"),
                        createOption(110, "es-SV"),
                        createOption(111, "mr-IN"),
                        createOption(112, "ar-OM"),
                        createOption(113, "ar-KW"),
                        createOption(114, "zh-Hans-MY"),
                        createOption(115, "sq-AL"),
                        createOption(116, "mn-MN"),
                        createOption(117, "en-HK"),
                        createOption(118, "ta-IN"),
                        createOption(119, "en-NL"),
                        createOption(120, "ru-MD"),
                        createOption(121, "ru-KG"),
                        createOption(122, "es-PY"),
                        createOption(123, "fr-CM"),
                        createOption(124, "fr-CI"),
                        createOption(125, "en-SA"),
                        createOption(126, "hr-BA"),
                        createOption(127, "el-CY"),
                        createOption(128, "en-AE"),
                        createOption(129, "en-AS"),
                        createOption(130, "ar-SD"),
                        createOption(131, "ar-TN"),
                        createOption(132, "ar-PS"),
                        createOption(133, "kk-KZ"),
                        createOption(134, "it-CH"),
                        createOption(135, "ro-MD"),
                        createOption(136, "sr-Cyrl-RS"),
                        createOption(137, "es-NI"),
                        createOption(138, "zh-Hans-SG"),
                        createOption(139, "en-BE"),
                        createOption(140, "en-LB"),
                        createOption(141, "my-MM"),
                        createOption(142, "bs-Latn-BA"),
                        createOption(143, "fr-SN"),
                        createOption(144, "en-JO"),
                        createOption(145, "en-ID"),
                        createOption(146, "en-FI"),
                        createOption(147, "ar-BH"),
                        createOption(148, "en-SE"),
                        createOption(149, "es-PR"),
                        createOption(150, "es-419"),
                        createOption(151, "en-AT"),
                        createOption(152, "fr-GB"),
                        createOption(153, "en-KE"),
                        createOption(154, "hy-AM"),
                        createOption(155, "en-RO"),
                        createOption(156, "ar-QA"),
                        createOption(157, "te-IN"),
                        createOption(158, "fr-HT"),
                        createOption(159, "en-MX"),
                        createOption(160, "en-JM"),
                        createOption(161, "sv-FI"),
                        createOption(162, "en-RS"),
                        createOption(163, "ru-DE"),
                        createOption(164, "ar-SA-u-nu-latn"),
                        createOption(165, "en-BD"),
                        createOption(166, "en-CY"),
                        createOption(167, "ru-LV"),
                        createOption(168, "en-MM"),
                        createOption(169, "ru-UZ"),
                        createOption(170, "fr-RE"),
                        createOption(171, "en-FR"),
                        createOption(172, "pt-AO"),
                        createOption(173, "en-IT"),
                        createOption(174, "fr-MU"),
                        createOption(175, "en-NG"),
                        createOption(176, "eu-ES"),
                        createOption(177, "en-ZG"),
                        createOption(178, "en-IL"),
                        createOption(179, "en-TT"),
                        createOption(180, "en-DK"),
                        createOption(181, "fr-US"),
                        createOption(182, "pl-GB"),
                        createOption(183, "en"),
                        createOption(184, "en-TH"),
                        createOption(185, "fr-CD"),
                        createOption(186, "ar-MR"),
                        createOption(187, "en-IR"),
                        createOption(188, "pt-MZ"),
                        createOption(189, "fr-TG"),
                        createOption(190, "en-SI"),
                        createOption(191, "tr-CY"),
                        createOption(192, "fr-GA"),
                        createOption(193, "en-UK"),
                        createOption(194, "fr-BJ"),
                        createOption(195, "sr-Latn-BA"),
                        createOption(196, "fr-GP"),
                        createOption(197, "lo-LA"),
                        createOption(198, "es-CU"),
                        createOption(199, "en-ES"),
                        createOption(200, "fr-BF"),
                        createOption(201, "it-SM"),
                        createOption(202, "en-MU"),
                        createOption(203, "ru-GB"),
                        createOption(204, "bn-BD"),
                        createOption(205, "fr-MR"),
                        createOption(206, "hu-RO"),
                        createOption(207, "ar-SA-u-nu-arab"),
                        createOption(208, "en-NA"),
                        createOption(209, "gl-ES"),
                        createOption(210, "nl-SR"),
                        createOption(211, "en-ZW"),
                        createOption(212, "en-TR"),
                        createOption(213, "en-RU"),
                        createOption(214, "en-PL"),
                        createOption(215, "zh-Hans-GB"),
                        createOption(216, "ar-IL"),
                        createOption(217, "tr-GB"),
                        createOption(218, "ru-EE"),
                        createOption(219, "de-IT"),
                        createOption(220, "en-CH"),
                        createOption(221, "fa-IR-u-nu-latn"),
                        createOption(222, "de-LU"),
                        createOption(223, "ar-GB"),
                        createOption(224, "en-KW"),
                        createOption(225, "en-MT"),
                        createOption(226, "ru-AZ"),
                        createOption(227, "fr-NC"),
                        createOption(228, "en-BG"),
                        createOption(229, "tr-DE"),
                        createOption(230, "be-BY"),
                        createOption(231, "my-ZG"),
                        createOption(232, "de-GB"),
                        createOption(233, "en-SD"),
                        createOption(234, "kn-IN"),
                        createOption(235, "pl-DE"),
                        createOption(236, "en-GR"),
                        createOption(237, "it-GB"),
                        createOption(238, "en-TZ"),
                        createOption(239, "ru-US"),
                        createOption(240, "fa-AF"),
                        createOption(241, "ar-EG-u-nu-arab"),
                        createOption(242, "en-HR"),
                        createOption(243, "fr-ML"),
                        createOption(244, "en-MK"),
                        createOption(245, "en-KH"),
                        createOption(246, "en-QA"),
                        createOption(247, "sq-XK"),
                        createOption(248, "sr-Latn-GB"),
                        createOption(249, "en-GH"),
                        createOption(250, "sr-Latn-ME"),
                        createOption(251, "en-CO"),
                        createOption(252, "ar-US-u-nu-arab"),
                        createOption(253, "ro-GB"),
                        createOption(254, "en-CN"),
                        createOption(255, "en-OM")
                });
                return;
            // Three mediation values at indices 0 to 2 need a 2-bit width, which leaves index 3
            // without a string.
            case 5:
                this.key = "mediation";
                this.id = 2;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "applovinmax"),
                        createOption(2, "levelplay")
                });
                return;
            // Same layout as the installer table: other at 0 and one named value at 1, so a 1-bit
            // width.
            case 6:
                this.key = "os_name";
                this.id = 1;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "android")
                });
                return;
            // Same 0 and 1 flag layout as the ad-limit table, with no other entry.
            case 7:
                this.key = "personalized_ads";
                this.id = 1;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "0"),
                        createOption(1, "1")
                });
                return;
            // Thirty-two UTC offset strings at indices 0 to 31 fill the 5-bit width exactly.
            // Offsets are written as fixed strings with zero-padded hours and minutes, and include
            // half and quarter hour offsets such as UTC+05:30 and UTC+05:45.
            case 8:
                this.key = "timezone";
                this.id = 5;
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "UTC+02:00"),
                        createOption(2, "UTC+01:00"),
                        createOption(3, "UTC+05:30"),
                        createOption(4, "UTC+03:00"),
                        createOption(5, "UTC-05:00"),
                        createOption(6, "UTC-03:00"),
                        createOption(7, "UTC+09:00"),
                        createOption(8, "UTC-04:00"),
                        createOption(9, "UTC-06:00"),
                        createOption(10, "UTC+07:00"),
                        createOption(11, "UTC+08:00"),
                        createOption(12, "UTC+00:00"),
                        createOption(13, "UTC+05:00"),
                        createOption(14, "UTC-07:00"),
                        createOption(15, "UTC+04:00"),
                        createOption(16, "UTC+06:00"),
                        createOption(17, "UTC-08:00"),
                        createOption(18, "UTC+10:00"),
                        createOption(19, "UTC+11:00"),
                        createOption(20, "UTC+13:00"),
                        createOption(21, "UTC+12:00"),
                        createOption(22, "UTC+04:30"),
                        createOption(23, "UTC+05:45"),
                        createOption(24, "UTC+03:30"),
                        createOption(25, "UTC+06:30"),
                        createOption(26, "UTC-10:00"),
                        createOption(27, "UTC+10:30"),
                        createOption(28, "UTC+09:30"),
                        createOption(29, "UTC-01:00"),
                        createOption(30, "UTC-02:30"),
                        createOption(31, "UTC-03:30")
                });
                return;
            // Reached for any code outside 1 to 8, including 0 and all negative codes.
            default:
                this.key = "connection_type";
                this.id = 3;
                // Several spellings share one index: wifi and WIFI both take 1, mobile, Mobile and
                // MOBILE all take 2, and Cellular and CELLULAR both take 6. The table thus has 12
                // entries but only 8 distinct indices, 0 to 7, which fit the 3-bit width.
                this.options = Maps.mapOf(new ActivityEvent[]{
                        createOption(0, "other"),
                        createOption(1, "wifi"),
                        createOption(1, "WIFI"),
                        createOption(2, "mobile"),
                        createOption(2, "Mobile"),
                        createOption(2, "MOBILE"),
                        createOption(3, "none"),
                        createOption(4, "Cable/DSL"),
                        createOption(5, "wifi_vpn"),
                        createOption(6, "Cellular"),
                        createOption(6, "CELLULAR"),
                        createOption(7, "mobile_vpn")
                });
                return;
        }
    }
}
