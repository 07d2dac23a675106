/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velvadex.velvadex.tracking;

class TrackingPlaceholder {
}
