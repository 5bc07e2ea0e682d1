/*
 * Builds a fixed set of JWT claims in its constructor and exposes them as an insertion-ordered
 * map. Scope, audience, issuer and subject are constants, jti is a fresh random UUID, and exp is
 * computed from the construction time. Each instance should therefore be created close to the
 * moment the token is issued.
 */
package com.jalsalix.thundercat.claims;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TokenClaims {

    private List<String> scopes = new ArrayList<>();
    private List<String> audience;
    private String issuer;
    private String jwtId;
    private String subject;
    private Map<String, Object> claims;
    private Long expiration;

    /**
     * Token lifetime in milliseconds, which is one minute. It is read only once, when the
     * constructor copies it into expiration, so changing it afterwards does not alter exp.
     */
    long expiryMillis = 60 * 1000L;

    public TokenClaims() {
        scopes.add("read");

        audience = new ArrayList<>();
        audience.add("tctapauthorizer");

        expiration = expiryMillis;
        issuer = "tctapauthorizer";
        jwtId = UUID.randomUUID().toString();
        subject = "tctapauthorizer";

        claims = new LinkedHashMap<>();
        claims.put("scp", scopes);
        // exp is a JWT NumericDate: the epoch second at which the token expires, one lifetime
        // from now.
        claims.put("exp", (System.currentTimeMillis() + expiration) / 1000L);
        claims.put("iss", issuer);
        claims.put("jti", jwtId);
        claims.put("sub", subject);
        claims.put("aud", audience);
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public Long getExpiration() {
        return expiration;
    }
}
