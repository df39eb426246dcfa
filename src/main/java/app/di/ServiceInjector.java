package app.di;

import com.ixvinix.visualizationvideomaker.EncodeService;

/**
 * Implemented by the object that InjectingService.generatedComponent() returns.
 */
public interface ServiceInjector {
    void injectEncodeService(EncodeService service);
}
