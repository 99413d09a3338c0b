// Stand-in for Realm's io.realm.RealmObject: the base class of stored objects.
package io.realm;

/**
 * Empty here, unlike Realm's RealmObject, which has methods such as isValid.
 */
public abstract class RealmObject implements RealmModel {
}
