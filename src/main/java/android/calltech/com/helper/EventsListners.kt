package android.calltech.com.helper

import android.calltech.com.model.LevelsNGrade
import androidx.lifecycle.MutableLiveData

object EventsListners {
    //asks the school main screen to start the NFC reader
    val initNFC = MutableLiveData<Boolean>()

    //card id read by the NFC reader
    val cardScanned = MutableLiveData<String>()

    //levels and grades chosen on the filter screen
    val filterLevelsSections = MutableLiveData<ArrayList<LevelsNGrade>>()

    val reloadKidsList = MutableLiveData<Boolean>()
    val reloadAnnouncedList = MutableLiveData<Boolean>()
}
