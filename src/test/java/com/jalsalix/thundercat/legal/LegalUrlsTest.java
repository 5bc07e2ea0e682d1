/*
 * Checks the two URL formats that LegalUrls builds for Locale.US.
 */
package com.jalsalix.thundercat.legal;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class LegalUrlsTest {

  @Test
  public void pageUrlLowercasesLocaleWhileAgreementUrlKeepsIt() {
    LegalUrls urls = new LegalUrls();
    // The page path uses the lower-case locale tag en_us, while the agreement URLs pass country=US
    // and language=en as separate query parameters, together with fixed uxId, state, request-type
    // and source values.
    assertEquals("https://www.brand.example/us/en_us/x", urls.buildUrl(Locale.US, "/x"));
    String query = "&uxId=YOUR_UX_ID&country=US&language=en&mobileState=true&requestType=styled_body&SRC=SAMPLEAPP";
    String base = "http://agreementservice.svs.brand.example/rest/agreement?agreementType=";
    assertEquals(base + "termsOfUse" + query, urls.getTermsOfUseUrl(Locale.US));
    assertEquals(base + "privacyPolicy" + query, urls.getPrivacyPolicyUrl(Locale.US));
  }
}
