/*
 * Gson type token for ArrayList<String>, so a JSON array can be parsed into a list of strings.
 */
package android.calltech.com.activities.school

import com.google.gson.reflect.TypeToken

class SectionIdsListType : TypeToken<ArrayList<String>>()
