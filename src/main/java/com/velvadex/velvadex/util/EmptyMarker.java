/*
 * Declares an empty public class with no members or behaviour.
 */
package com.velvadex.velvadex.util;

public class EmptyMarker {
}
