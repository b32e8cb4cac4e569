/*
 * Makes random IDs from 130 secure random bits in base 32, at most 26 characters.
 */
package com.zalberio.secretnumber.c;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RandomIdGenerator {
        private SecureRandom random = new SecureRandom();

        public String nextId() {
            return new BigInteger(130, random).toString(32);
        }
    }
