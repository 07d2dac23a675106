/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.velvadex.velvadex.util;

class EmptyPackageMarker {
}
