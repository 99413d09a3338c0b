// Stand-in for Realm's io.realm.RealmModel (Realm's Android native library can't load on a JVM).
package io.realm;

public interface RealmModel {
}
