// Stand-in for the secure-storage cipher factory, told apart by its index.
package com.it_nomads.fluttersecurestorage.ciphers;

public final class KeyCipherFunction {
    public final int index;

    public KeyCipherFunction(int index) {
        this.index = index;
    }
}
