/*
 * Checks the claim set that TokenClaims builds: fixed scope, issuer, subject and audience, an exp
 * in epoch seconds one minute ahead, and a jti that differs between instances.
 */
package com.jalsalix.thundercat.claims;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class TokenClaimsTest {
  @Test
  public void claimsHoldFixedValuesAndFreshJti() {
    long now = System.currentTimeMillis() / 1000;
    TokenClaims tokenClaims = new TokenClaims();
    Map<String, Object> claims = tokenClaims.getClaims();
    assertEquals(Collections.singletonList("read"), claims.get("scp"));
    long exp = (Long) claims.get("exp");
    // exp is in seconds. It must fall between the clock read before the claims were built plus 60
    // and the clock read afterwards plus 60, which allows for a second boundary passing during the
    // test.
    assertTrue(now + 60 <= exp && exp <= System.currentTimeMillis() / 1000 + 60);
    // getExpiration gives the same lifetime in milliseconds, 60000, which is the value
    // AppPreferences.saveExpirationDate adds to the current time.
    assertEquals(Long.valueOf(60000L), tokenClaims.getExpiration());
    assertEquals("tctapauthorizer", claims.get("iss"));
    assertEquals("tctapauthorizer", claims.get("sub"));
    assertEquals(Collections.singletonList("tctapauthorizer"), claims.get("aud"));
    assertNotNull(claims.get("jti"));
    assertNotEquals(claims.get("jti"), new TokenClaims().getClaims().get("jti"));
  }
}
