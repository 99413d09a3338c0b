package android.calltech.com.activities.school

import com.google.gson.reflect.TypeToken

class LevelsNGradesActivityOnActivityResultSectionIdsClosure : TypeToken<ArrayList<String>>()
