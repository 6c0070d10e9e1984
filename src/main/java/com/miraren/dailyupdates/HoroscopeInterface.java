/*
 * Callbacks that report the start and the result list of a horoscope fetch.
 */
package com.miraren.dailyupdates;

import com.miraren.dailyupdates.bean.Horoscope;

import java.util.List;

public interface HoroscopeInterface {
    public void onHoroscopePreexecute();
    public void onHoroscopeFinish(List<Horoscope> result);
}
