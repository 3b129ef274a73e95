// Stand-in for the Facebook SDK: what an invite shares, its app link.
package com.facebook.share.model;

public class AppInviteContent {
	private String applinkUrl;

	public String getApplinkUrl() {
		return applinkUrl;
	}

	public static class Builder {
		private final AppInviteContent content = new AppInviteContent();

		public Builder setApplinkUrl(String applinkUrl) {
			content.applinkUrl = applinkUrl;
			return this;
		}

		/**
		 * Returns one shared object; the SDK's build makes a new one.
		 */
		public AppInviteContent build() {
			return content;
		}
	}
}
