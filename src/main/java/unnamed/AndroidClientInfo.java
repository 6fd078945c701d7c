/*
 * Immutable record of Android device, locale, network and app-build details, compared and hashed
 * by value. The constructor stores twelve fields as given. equals compares all of them, hashCode
 * folds all of them in the same order, and toString lists them as name=value pairs inside braces.
 * Because equals and hashCode both read every field, two equal instances always produce the same
 * hash.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo2 {
	public final Integer sdkVersion;
	public final String model;
	public final String hardware;
	public final String device;
	public final String product;
	public final String osBuild;
	public final String manufacturer;
	public final String fingerprint;
	public final String locale;
	public final String country;
	public final String mccMnc;
	public final String applicationBuild;

	/**
	 * Arguments are stored without checks. equals and hashCode call methods on every field, so
	 * each field must be non-null or those methods throw NullPointerException.
	 */
	public AndroidClientInfo(Integer version, String model, String hardware,
							 String device, String product, String osBuild, String manufacturer,
							 String fingerprint, String locale, String country,
							 String mccMnc, String appBuild) {
		this.sdkVersion = version;
		this.model = model;
		this.hardware = hardware;
		this.device = device;
		this.product = product;
		this.osBuild = osBuild;
		this.manufacturer = manufacturer;
		this.fingerprint = fingerprint;
		this.locale = locale;
		this.country = country;
		this.mccMnc = mccMnc;
		this.applicationBuild = appBuild;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClientInfo2)) return false;

		AndroidClientInfo info = (AndroidClientInfo) ((ClientInfo2) other);
		// Fields are compared with equals in declaration order, and the first mismatch ends the
		// check. sdkVersion is an Integer, so it compares by numeric value, not identity.
		if (!this.sdkVersion.equals(info.sdkVersion)) return false;
		if (!this.model.equals(info.model)) return false;
		if (!this.hardware.equals(info.hardware)) return false;
		if (!this.device.equals(info.device)) return false;
		if (!this.product.equals(info.product)) return false;
		if (!this.osBuild.equals(info.osBuild)) return false;
		if (!this.manufacturer.equals(info.manufacturer)) return false;
		if (!this.fingerprint.equals(info.fingerprint)) return false;
		if (!this.locale.equals(info.locale)) return false;
		if (!this.country.equals(info.country)) return false;
		if (!this.mccMnc.equals(info.mccMnc)) return false;
		return this.applicationBuild.equals(info.applicationBuild);
	}

	@Override
	public final int hashCode() {
		// Starts from 1000003 XOR the first field's hash. For each later field it multiplies the
		// running value by 1000003 and XORs in that field's hash, with int overflow wrapping. With
		// two fields hashing to 1 and 2, this gives (1000002 * 1000003) ^ 2, so swapping values
		// between fields usually changes the result.
		return ((((((((((((1000003 ^ (this.sdkVersion.hashCode()))
				* 1000003 ^ (this.model.hashCode()))
				* 1000003 ^ (this.hardware.hashCode()))
				* 1000003 ^ (this.device.hashCode()))
				* 1000003 ^ (this.product.hashCode()))
				* 1000003 ^ (this.osBuild.hashCode()))
				* 1000003 ^ (this.manufacturer.hashCode()))
				* 1000003 ^ (this.fingerprint.hashCode()))
				* 1000003 ^ (this.locale.hashCode()))
				* 1000003 ^ (this.country.hashCode()))
				* 1000003 ^ (this.mccMnc.hashCode()))
				* 1000003) ^ (this.applicationBuild.hashCode());
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
		sb.append(this.sdkVersion);
		sb.append(", model=");
		sb.append(this.model);
		sb.append(", hardware=");
		sb.append(this.hardware);
		sb.append(", device=");
		sb.append(this.device);
		sb.append(", product=");
		sb.append(this.product);
		sb.append(", osBuild=");
		sb.append(this.osBuild);
		sb.append(", manufacturer=");
		sb.append(this.manufacturer);
		sb.append(", fingerprint=");
		sb.append(this.fingerprint);
		sb.append(", locale=");
		sb.append(this.locale);
		sb.append(", country=");
		sb.append(this.country);
		sb.append(", mccMnc=");
		sb.append(this.mccMnc);
		sb.append(", applicationBuild=");
		// The last value and the closing brace are passed to StringFormatter.build, and its return
		// value is the result.
		return StringFormatter.build(sb, this.applicationBuild, "}");
	}
}
