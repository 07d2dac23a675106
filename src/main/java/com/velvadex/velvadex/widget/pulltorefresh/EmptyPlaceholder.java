/*
 * An empty package-private class with no fields or methods.
 */
package com.velvadex.velvadex.widget.pulltorefresh;

class EmptyPlaceholder {
}
