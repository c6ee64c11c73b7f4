/*
 * Wraps a set of registrars, either supplied by the caller or created empty, and has a volatile
 * static slot so that one shared instance is visible across threads.
 */
package app.components;

import java.util.HashSet;
import java.util.Set;

public final class RegistrarSet {
    public static volatile RegistrarSet instance = null;
    public final Set registrars;

    public RegistrarSet(HashSet hashSet) {
        this.registrars = hashSet;
    }

    public RegistrarSet(int i) {
        if (i != 1) {
            this.registrars = new HashSet();
        } else {
            this.registrars = new HashSet();
        }
    }
}
