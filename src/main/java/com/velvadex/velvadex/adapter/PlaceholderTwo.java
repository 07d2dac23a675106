/*
 * Another empty package-private class, with nothing but a no-argument constructor.
 */
package com.velvadex.velvadex.adapter;

class PlaceholderTwo {

    PlaceholderTwo() {

    }

}
