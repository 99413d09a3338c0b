/*
 * Captures the generic ArrayList<SelectedLevels> type so Gson can deserialize lists of it.
 */
package android.calltech.com.activities.school

import android.calltech.com.model.SelectedLevels

import com.google.gson.reflect.TypeToken

class SelectedLevelsListType : TypeToken<ArrayList<SelectedLevels>>()
