/*
 * Creates a new TokenClaims on every call, so each token gets its own jti and an exp one lifetime
 * ahead. It then signs the claims with HMAC-SHA256 and returns the compact three-part JWT string.
 */
package com.jalsalix.thundercat.signing;

import com.jalsalix.thundercat.claims.TokenClaims;

import java.nio.charset.StandardCharsets;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

/**
 * Signs the default claim set, whose exp is one token lifetime from now, as a compact JWT (HS256).
 */
public class TokenSigner {
  private static final String SIGNING_KEY = "YOUR_TOKEN_SIGNING_KEY_OF_AT_LEAST_32_BYTES";

  public static String createToken() throws Exception {
    TokenClaims claims = new TokenClaims();
    // Keys.hmacShaKeyFor rejects keys shorter than 32 bytes, so the UTF-8 bytes of the key must
    // stay at least 256 bits long for HS256 or token creation throws.
    return Jwts.builder()
        .setClaims(claims.getClaims())
        .signWith(Keys.hmacShaKeyFor(SIGNING_KEY.getBytes(StandardCharsets.UTF_8)), SignatureAlgorithm.HS256)
        .compact();
  }
}
