/*
 * ViewModel that gets a SplashRepository from ServiceProviders.provideRecordRepository when it is
 * built and exposes that repository's splash-ad LiveData. The LiveData is fetched only once, so
 * every getSplashAd call returns the same instance.
 */
package splash.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.repository.SplashRepository;

import com.dorratec.zyplay.app.data.db.entities.SplashAd;

import app.stabilizer.connect.ServiceProviders;

public class SplashAdViewModel extends ViewModel {

    public final LiveData<SplashAd> splashAd;

    public SplashRepository repository;

    public SplashAdViewModel(){
        // Must be assigned first, because the next line reads the splash ad from it.
        repository = ServiceProviders.provideRecordRepository();
        splashAd = repository.getSplashAd();
    }

    public LiveData<SplashAd> getSplashAd() {
        return splashAd;
    }

}
