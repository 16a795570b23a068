/*
 * Three-valued flag. Both factories map the mobile support indicator to YES or NO only, so UNKNOWN
 * is never produced by them.
 */
package app.remote;

public enum TriState {

	YES, NO, UNKNOWN;

	public static TriState forMchip(MobileSupportIndicator mobileSupportIndicator) {
		return fromCardFlag(mobileSupportIndicator);
	}

	public static TriState forMagstripe(MobileSupportIndicator mobileSupportIndicator) {
		return fromCardFlag(mobileSupportIndicator);
	}

	public static TriState fromCardFlag(MobileSupportIndicator mobileSupportIndicator) {
		return mobileSupportIndicator.isSupported() ? YES : NO;
	}

}
