/*
 * Maps a vendor list document, read by Gson from JSON keys named in @SerializedName (the keys
 * include a TCF policy version), into nested value classes. The top level carries version numbers,
 * a last-updated date and maps of purposes, features, stacks, data categories and vendors, keyed
 * by their JSON object keys. A Vendor in turn nests its data retention, an overflow limit and a
 * list of privacy URLs. Every property is nullable and starts as null, so any key missing from the
 * input stays null. Every class defines equals and hashCode over all its properties, so two lists
 * parsed from identical JSON compare equal all the way down.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class MetaConfigDto {

    @SerializedName("gvlSpecificationVersion") val gvlSpecificationVersion: Int? = null
    @SerializedName("vendorListVersion") val vendorListVersion: Int? = null
    @SerializedName("tcfPolicyVersion") val tcfPolicyVersion: Int? = null
    /**
     * Compared in equals with Date.equals, which looks only at the millisecond instant the Date
     * holds.
     */
    @SerializedName("lastUpdated") val lastUpdated: Date? = null
    /**
     * Map keys are the JSON object keys as strings, and each Purpose also carries its own Int id;
     * nothing here checks that the two agree. All four of these maps reuse Purpose, so any field
     * missing from an entry's JSON simply stays null.
     */
    @SerializedName("purposes") val purposes: Map<String, Purpose>? = null
    @SerializedName("specialPurposes") val specialPurposes: Map<String, Purpose>? = null
    @SerializedName("features") val features: Map<String, Purpose>? = null
    @SerializedName("specialFeatures") val specialFeatures: Map<String, Purpose>? = null
    @SerializedName("stacks") val stacks: Map<String, Stack>? = null
    @SerializedName("dataCategories") val dataCategories: Map<String, DataCategory>? = null
    @SerializedName("vendors") val vendors: Map<String, Vendor>? = null

    /**
     * The smallest entry type, holding only an id and a name.
     */
    class DataCategory {

        @SerializedName("id") val id: Int? = null
        @SerializedName("name") val name: String? = null

        override fun toString(): String {
            return "DataCategoryDto(id=$id, name=$name)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataCategory) return false

            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }

        /**
         * Worked hash: id 3 with a null name gives 3 * 31 + 0 = 93. A null id counts as 0, so it
         * hashes like id 0, although equals still tells the two apart.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One entry in the purpose or feature maps. The two Boolean flags stay null, not false, when
     * their keys are absent, and equals treats null and false as different.
     */
    class Purpose {

        @SerializedName("id") val id: Int? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("description") val description: String? = null
        /**
         * List equality is order-sensitive, so the same illustrations in a different order make
         * two Purposes unequal.
         */
        @SerializedName("illustrations") val illustrations: List<String>? = null
        @SerializedName("consentable") val consentable: Boolean? = null
        @SerializedName("rightToObject") val rightToObject: Boolean? = null

        /**
         * The labels differ from the property names: consentable prints as isConsentable and
         * rightToObject as hasRightToObject.
         */
        override fun toString(): String {
            return "PurposeDto(id=$id, name=$name, description=$description, illustrations=$illustrations, isConsentable=$consentable, " +
                    "hasRightToObject=$rightToObject)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Purpose) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (illustrations != other.illustrations) return false
            if (consentable != other.consentable) return false
            if (rightToObject != other.rightToObject) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (illustrations?.hashCode() ?: 0)
            result = 31 * result + (consentable?.hashCode() ?: 0)
            result = 31 * result + (rightToObject?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Groups purposes and special features by their Int ids. The ids are not looked up in the
     * top-level maps here, so an id with no matching entry is kept as it is.
     */
    class Stack {

        @SerializedName("id") val id: Int? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("description") val description: String? = null
        @SerializedName("purposes") val purposes: List<Int>? = null
        @SerializedName("specialFeatures") val specialFeatures: List<Int>? = null

        override fun toString(): String {
            return "StackDto(id=$id, name=$name, description=$description, purposeIds=$purposes, " +
                    "specialFeatureIds=$specialFeatures)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stack) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (description != other.description) return false
            if (purposes != other.purposes) return false
            if (specialFeatures != other.specialFeatures) return false

            return true
        }

        /**
         * Same 31-based fold with null as 0. For example, id 1 with everything else null gives 1 *
         * 31^4 = 923521.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (purposes?.hashCode() ?: 0)
            result = 31 * result + (specialFeatures?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * One vendor's declarations. Each Int list keeps the ids in JSON order, and equals compares
     * lists element by element, so [1, 2] and [2, 1] differ.
     */
    class Vendor {

        @SerializedName("id") val id: Int? = null
        @SerializedName("name") val name: String? = null
        @SerializedName("purposes") val purposes: List<Int>? = null
        @SerializedName("legIntPurposes") val legIntPurposes: List<Int>? = null
        @SerializedName("flexiblePurposes") val flexiblePurposes: List<Int>? = null
        @SerializedName("specialPurposes") val specialPurposes: List<Int>? = null
        @SerializedName("features") val features: List<Int>? = null
        @SerializedName("specialFeatures") val specialFeatures: List<Int>? = null
        @SerializedName("dataRetention") val dataRetention: DataRetention? = null
        @SerializedName("dataDeclaration") val dataDeclaration: List<Int>? = null
        /**
         * Kept as raw text, unlike the top-level lastUpdated, which is a Date, so two vendors
         * match here only on an exact string match.
         */
        @SerializedName("deletedDate") val deletedDate: String? = null
        @SerializedName("overflow") val overflow: Overflow? = null
        @SerializedName("urls") val urls: List<PrivacyUrl>? = null
        @SerializedName("usesCookies") val usesCookies: Boolean? = null
        /**
         * A Long rather than an Int. Its hash is the XOR of its high and low 32 bits, so a small
         * value such as 86400 hashes to 86400.
         */
        @SerializedName("cookieMaxAgeSeconds") val cookieMaxAgeSeconds: Long? = null
        @SerializedName("cookieRefresh") val cookieRefresh: Boolean? = null
        @SerializedName("usesNonCookieAccess") val usesNonCookieAccess: Boolean? = null
        @SerializedName("deviceStorageDisclosureUrl") val deviceStorageDisclosureUrl: String? = null

        /**
         * The labels differ from the property names, for example purposes prints as purposeIds and
         * features as featureIds.
         */
        override fun toString(): String {
            return "VendorDto(" +
                    "id=$id, " +
                    "name=$name, " +
                    "purposeIds=$purposes, legIntPurposes=$legIntPurposes, flexiblePurposeIds=$flexiblePurposes, specialPurposeIds=$specialPurposes, " +
                    "featureIds=$features, specialFeatureIds=$specialFeatures, dataRetention=$dataRetention, dataDeclaration=$dataDeclaration, " +
                    "deletedDate=$deletedDate, overflow=$overflow, urls=$urls, usesCookies=$usesCookies, cookieMaxAgeSeconds=$cookieMaxAgeSeconds, " +
                    "cookieRefresh=$cookieRefresh, usesNonCookieAccess=$usesNonCookieAccess, deviceStorageDisclosureUrl=$deviceStorageDisclosureUrl" +
                    ")"
        }

        /**
         * Checks all eighteen properties. It recurses into DataRetention, Overflow and each
         * PrivacyUrl through their own equals, and compares urls in list order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vendor) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (purposes != other.purposes) return false
            if (legIntPurposes != other.legIntPurposes) return false
            if (flexiblePurposes != other.flexiblePurposes) return false
            if (specialPurposes != other.specialPurposes) return false
            if (features != other.features) return false
            if (specialFeatures != other.specialFeatures) return false
            if (dataRetention != other.dataRetention) return false
            if (dataDeclaration != other.dataDeclaration) return false
            if (deletedDate != other.deletedDate) return false
            if (overflow != other.overflow) return false
            if (urls != other.urls) return false
            if (usesCookies != other.usesCookies) return false
            if (cookieMaxAgeSeconds != other.cookieMaxAgeSeconds) return false
            if (cookieRefresh != other.cookieRefresh) return false
            if (usesNonCookieAccess != other.usesNonCookieAccess) return false
            if (deviceStorageDisclosureUrl != other.deviceStorageDisclosureUrl) return false

            return true
        }

        /**
         * Folds the same eighteen properties in the same order as equals, so equal vendors get
         * equal hashes. Because of the 31 multiplier, swapping two list values, such as purposes
         * and features, usually changes the result.
         */
        override fun hashCode(): Int {
            var result = id ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (purposes?.hashCode() ?: 0)
            result = 31 * result + (legIntPurposes?.hashCode() ?: 0)
            result = 31 * result + (flexiblePurposes?.hashCode() ?: 0)
            result = 31 * result + (specialPurposes?.hashCode() ?: 0)
            result = 31 * result + (features?.hashCode() ?: 0)
            result = 31 * result + (specialFeatures?.hashCode() ?: 0)
            result = 31 * result + (dataRetention?.hashCode() ?: 0)
            result = 31 * result + (dataDeclaration?.hashCode() ?: 0)
            result = 31 * result + (deletedDate?.hashCode() ?: 0)
            result = 31 * result + (overflow?.hashCode() ?: 0)
            result = 31 * result + (urls?.hashCode() ?: 0)
            result = 31 * result + (usesCookies?.hashCode() ?: 0)
            result = 31 * result + (cookieMaxAgeSeconds?.hashCode() ?: 0)
            result = 31 * result + (cookieRefresh?.hashCode() ?: 0)
            result = 31 * result + (usesNonCookieAccess?.hashCode() ?: 0)
            result = 31 * result + (deviceStorageDisclosureUrl?.hashCode() ?: 0)
            return result
        }

        /**
         * A standard retention value plus per-purpose retention maps keyed by string. Map equality
         * and hashing ignore entry order, so the same entries in any order still match.
         */
        class DataRetention {

            @SerializedName("stdRetention") val stdRetention: Long? = null
            @SerializedName("purposes") val purposes: Map<String, Int>? = null
            @SerializedName("specialPurposes") val specialPurposes: Map<String, Int>? = null

            override fun toString(): String {
                return "DataRetentionDto(stdRetention=$stdRetention, purposes=$purposes, specialPurposes=$specialPurposes)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DataRetention) return false

                if (stdRetention != other.stdRetention) return false
                if (purposes != other.purposes) return false
                if (specialPurposes != other.specialPurposes) return false

                return true
            }

            override fun hashCode(): Int {
                var result = stdRetention?.hashCode() ?: 0
                result = 31 * result + (purposes?.hashCode() ?: 0)
                result = 31 * result + (specialPurposes?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * Wraps a single optional limit that the JSON carries under the key overflow.
         */
        class Overflow {

            @SerializedName("httpGetLimit") val httpGetLimit: Int? = null

            override fun toString(): String {
                return "OverflowDto(httpGetLimit=$httpGetLimit)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Overflow) return false

                if (httpGetLimit != other.httpGetLimit) return false

                return true
            }

            /**
             * An absent limit and a limit of 0 both hash to 0. equals still tells them apart, so
             * the two only collide in hash buckets.
             */
            override fun hashCode(): Int {
                return httpGetLimit ?: 0
            }
        }

        /**
         * One entry in a vendor's urls list. All three strings compare exactly, including letter
         * case.
         */
        class PrivacyUrl {

            @SerializedName("langId") val langId: String? = null
            @SerializedName("privacy") val privacy: String? = null
            @SerializedName("legIntClaim") val legIntClaim: String? = null

            override fun toString(): String {
                return "PrivacyUrlDto(langId=$langId, privacy=$privacy, legIntClaim=$legIntClaim)"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PrivacyUrl) return false

                if (langId != other.langId) return false
                if (privacy != other.privacy) return false
                if (legIntClaim != other.legIntClaim) return false

                return true
            }

            /**
             * Worked hash: with only langId set, the result is langId.hashCode() * 31 * 31.
             */
            override fun hashCode(): Int {
                var result = langId?.hashCode() ?: 0
                result = 31 * result + (privacy?.hashCode() ?: 0)
                result = 31 * result + (legIntClaim?.hashCode() ?: 0)
                return result
            }
        }
    }

    /**
     * The labels differ from the property names: the class prints as VendorListDto,
     * gvlSpecificationVersion prints as vendorListSpecificationVersion, and lastUpdated prints as
     * lastUpdatedDate.
     */
    override fun toString(): String {
        return "VendorListDto(" +
                "vendorListSpecificationVersion=$gvlSpecificationVersion, vendorListVersion=$vendorListVersion, " +
                "tcfPolicyVersion=$tcfPolicyVersion, lastUpdatedDate=$lastUpdated, " +
                "purposes=$purposes, specialPurposes=$specialPurposes, features=$features, specialFeatures=$specialFeatures, " +
                "stacks=$stacks, dataCategories=$dataCategories, vendors=$vendors" +
                ")"
    }

    /**
     * Nested maps and lists compare through their own equals, so this check walks the whole tree.
     * Two lists that differ only in one vendor's cookieRefresh are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetaConfigDto) return false

        if (gvlSpecificationVersion != other.gvlSpecificationVersion) return false
        if (vendorListVersion != other.vendorListVersion) return false
        if (tcfPolicyVersion != other.tcfPolicyVersion) return false
        if (lastUpdated != other.lastUpdated) return false
        if (purposes != other.purposes) return false
        if (specialPurposes != other.specialPurposes) return false
        if (features != other.features) return false
        if (specialFeatures != other.specialFeatures) return false
        if (stacks != other.stacks) return false
        if (dataCategories != other.dataCategories) return false
        if (vendors != other.vendors) return false

        return true
    }

    /**
     * The Int versions are added directly as their own hash. With only vendorListVersion = 2 set,
     * the nine zero terms after it give 2 * 31^9, which exceeds Int range and wraps around under
     * ordinary Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = gvlSpecificationVersion ?: 0
        result = 31 * result + (vendorListVersion ?: 0)
        result = 31 * result + (tcfPolicyVersion ?: 0)
        result = 31 * result + (lastUpdated?.hashCode() ?: 0)
        result = 31 * result + (purposes?.hashCode() ?: 0)
        result = 31 * result + (specialPurposes?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (specialFeatures?.hashCode() ?: 0)
        result = 31 * result + (stacks?.hashCode() ?: 0)
        result = 31 * result + (dataCategories?.hashCode() ?: 0)
        result = 31 * result + (vendors?.hashCode() ?: 0)
        return result
    }
}
