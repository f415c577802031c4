package com.telrelix.PaymentSdkV2.Logo;

import java.util.ArrayList;
import java.util.List;

/** The logo sequences BeginLogo can show, by name; each logo is an image read through the class loader. */
public class LogoCfgData {
	/**
	 * One named logo sequence: a screen orientation (an ActivityInfo constant) and the logos that
	 * belong to it.
	 */
	public static class Logo_type {
		private final int logo_orientation;
		/**
		 * getLogos returns this list itself, so callers add logos to the sequence through it.
		 */
		private final List<Logo> logos = new ArrayList<Logo>();

		public Logo_type(int orientation) {
			this.logo_orientation = orientation;
		}

		public int getLogo_orientation() {
			return logo_orientation;
		}

		public int getLogo_num() {
			return logos.size();
		}

		public List<Logo> getLogos() {
			return logos;
		}

		/**
		 * One image with how long it stays and the background colour shown behind it.
		 */
		public static class Logo {
			private final String logo_src;
			private final int logo_time;
			private final int r, g, b;

			public Logo(String src, int time, int r, int g, int b) {
				this.logo_src = src;
				this.logo_time = time;
				this.r = r;
				this.g = g;
				this.b = b;
			}

			public String getLogo_src() {
				return logo_src;
			}

			/** How long the logo stays, in milliseconds. */
			public int getLogo_time() {
				return logo_time;
			}

			public int getLogo_bgcolor_r() {
				return r;
			}

			public int getLogo_bgcolor_g() {
				return g;
			}

			public int getLogo_bgcolor_b() {
				return b;
			}
		}
	}
}
