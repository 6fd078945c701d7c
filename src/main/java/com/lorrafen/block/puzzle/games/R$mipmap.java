/*
 * Empty holder class for this package's mipmap resource identifiers; it declares no members.
 */
package com.lorrafen.block.puzzle.games;

public final class R$mipmap {}
