/*
 * Builds locale-dependent links to legal pages. buildUrl joins a site root, the lowercase country
 * and a language_country segment. The terms and privacy getters instead build query URLs for an
 * agreement service through buildAgreementUrl and appendQuery.
 */
package com.jalsalix.thundercat.legal;

import java.util.Locale;

public class LegalUrls {
    private static String baseUrl = "https://www.brand.example/";
    private static String appId = "YOUR_UX_ID";

    /**
     * For Locale fr_CA and postCountryPath "/terms", the root is followed by "ca/fr_ca/terms". A
     * locale with no country gives an empty segment and a path ending in an underscore.
     */
    public String buildUrl(Locale locale, String postCountryPath) {
        String country = locale.getCountry().toLowerCase();
        String language = locale.getLanguage().toLowerCase();
        String path = language + "_" + country;
        return baseUrl + country + "/" + path + postCountryPath;
    }

    public String getTermsOfUseUrl(Locale locale) {
        return buildAgreementUrl("termsOfUse", appId, locale);
    }

    public String getPrivacyPolicyUrl(Locale locale) {
        return buildAgreementUrl("privacyPolicy", appId, locale);
    }

    private String buildAgreementUrl(String agreementType, String appId, Locale locale) {
        // Country and language are passed exactly as Locale returns them, without the lowercasing
        // that buildUrl applies, and they are not URL-encoded.
        String baseUrl = "http://agreementservice.svs.brand.example/rest/agreement";
        return appendQuery(baseUrl,
                new String[]{"agreementType=" + agreementType,
                        "uxId=" + appId,
                        "country=" + locale.getCountry(),
                        "language=" + locale.getLanguage(),
                        "mobileState=true",
                        "requestType=styled_body",
                        "SRC=SAMPLEAPP"});
    }

    /**
     * Joins the pairs with '&' after a single '?'. An empty array leaves the URL ending in '?'.
     */
    private String appendQuery(String target, String[] pairs) {
        StringBuilder sb = new StringBuilder();
        sb.append(target).append('?');
        for (int i = 0; i < pairs.length; i++) {
            sb.append(pairs[i]);
            if (i != pairs.length - 1) {
                sb.append('&');
            }
        }
        return sb.toString();
    }
}
