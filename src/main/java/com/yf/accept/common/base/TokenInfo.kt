/*
 * Holds a token's name and value as an immutable pair, either of which may be null.
 */
package com.yf.accept.common.base

data class TokenInfo(
    /**
     * tokenName
     */
    val name: String?,
    /**
     * tokenValue
     */
    val value: String?
)
