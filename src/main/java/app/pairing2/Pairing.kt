/*
 * Provisioning code value holding a code, a device brand and a platform code, compared field by
 * field.
 */
package app.pairing2

class Pairing(
    override val code: String,

    override val deviceBrand: String?,

    override val platformCode: String?
) : ProvisioningCode {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        // Only another Pairing can be equal, so a Subscription2 with the same fields is not.
        if (other !is Pairing) return false

        if (code != other.code) return false
        if (deviceBrand != other.deviceBrand) return false
        if (platformCode != other.platformCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        // Null fields hash as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (deviceBrand?.hashCode() ?: 0)
        result = 31 * result + (platformCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Pairing(code=$code, deviceBrand=$deviceBrand, platformCode=$platformCode)"
    }
}
