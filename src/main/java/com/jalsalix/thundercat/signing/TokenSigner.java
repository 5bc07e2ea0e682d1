package com.jalsalix.thundercat.signing;

import com.jalsalix.thundercat.claims.TokenClaims;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

/**
 * Signs the default claim set as a compact JWT (HS256) that expires one token lifetime from now.
 */
public class TokenSigner {
  private static final String SIGNING_KEY = "YOUR_TOKEN_SIGNING_KEY_OF_AT_LEAST_32_BYTES";

  public static String createToken() throws Exception {
    TokenClaims claims = new TokenClaims();
    return Jwts.builder()
        .setClaims(claims.getClaims())
        .setExpiration(new Date(System.currentTimeMillis() + claims.getExpiration()))
        .signWith(Keys.hmacShaKeyFor(SIGNING_KEY.getBytes(StandardCharsets.UTF_8)), SignatureAlgorithm.HS256)
        .compact();
  }
}
