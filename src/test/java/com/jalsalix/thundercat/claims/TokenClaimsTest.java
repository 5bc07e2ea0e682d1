package com.jalsalix.thundercat.claims;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class TokenClaimsTest {
  @Test
  public void claimsHoldFixedValuesAndFreshJti() {
    TokenClaims tokenClaims = new TokenClaims();
    Map<String, Object> claims = tokenClaims.getClaims();
    assertEquals(Collections.singletonList("read"), claims.get("scp"));
    assertEquals(60000L, claims.get("exp"));
    assertEquals(Long.valueOf(60000L), tokenClaims.getExpiration());
    assertEquals("tctapauthorizer", claims.get("iss"));
    assertEquals("tctapauthorizer", claims.get("sub"));
    assertEquals(Collections.singletonList("tctapauthorizer"), claims.get("aud"));
    assertNotNull(claims.get("jti"));
    assertNotEquals(claims.get("jti"), new TokenClaims().getClaims().get("jti"));
  }
}
