/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zenbelia.petonline.adapter;

class Spacer {
}
