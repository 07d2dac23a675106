/*
 * Package-private class with no members.
 */
package com.velvadex.velvadex.widget;

class PlaceholderStub {
}
