/* Stand-in for the Simple Facebook library's SimpleFacebookConfiguration: it keeps the app's data. */
package com.sromku.simple.fb;

import com.facebook.SessionDefaultAudience;

public class SimpleFacebookConfiguration {

	String appId, namespace;
	Permissions[] permissions;
	SessionDefaultAudience defaultAudience;

	public static class Builder {
		private final SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration();

		public Builder setAppId(String appId) {
			configuration.appId = appId;
			return this;
		}

		public Builder setNamespace(String namespace) {
			configuration.namespace = namespace;
			return this;
		}

		public Builder setPermissions(Permissions[] permissions) {
			configuration.permissions = permissions;
			return this;
		}

		public Builder setDefaultAudience(SessionDefaultAudience defaultAudience) {
			configuration.defaultAudience = defaultAudience;
			return this;
		}

		public SimpleFacebookConfiguration build() {
			return configuration;
		}
	}
}
