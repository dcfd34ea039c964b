// Stand-in for ObjectBox (io.objectbox:objectbox-java 2.9.1): a transaction handle; the in-memory store
// serialises writes on the Box instead.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
