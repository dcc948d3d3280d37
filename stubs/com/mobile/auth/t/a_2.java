// Stand-in for the number-authentication SDK (a sign-in service, not served by any registry): a provider's
// result, with the builder that the providers chain.
package com.mobile.auth.t;

public class a_2 {
    public String number;
    public String token;
    public String protocolName;
    public String protocolUrl;
    public boolean flag;
    public String value;
    public String extra;
    public long expiresAt;

    public static Builder a() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "number=" + number + " token=" + token + " protocol=" + protocolName + " " + protocolUrl
                + " value=" + value + " expiresAt=" + expiresAt;
    }

    public static class Builder {
        private final a_2 result = new a_2();

        public Builder a(String number) {
            result.number = number;
            return this;
        }

        public Builder b(String token) {
            result.token = token;
            return this;
        }

        public Builder c(String protocolName) {
            result.protocolName = protocolName;
            return this;
        }

        public Builder d(String protocolUrl) {
            result.protocolUrl = protocolUrl;
            return this;
        }

        public Builder a(boolean flag) {
            result.flag = flag;
            return this;
        }

        public Builder e(String value) {
            result.value = value;
            return this;
        }

        public Builder f(String extra) {
            result.extra = extra;
            return this;
        }

        public Builder a(long expiresAt) {
            result.expiresAt = expiresAt;
            return this;
        }

        public a_2 a() {
            return result;
        }
    }
}
