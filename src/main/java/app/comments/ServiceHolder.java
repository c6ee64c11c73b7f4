package app.comments;

import com.dalvinor.nornevio.data.remote.NornevioService;

/**
 * Wraps the NornevioService in a final field, so the reference is fixed at construction.
 */
public final class ServiceHolder {

    public final NornevioService service;

    public ServiceHolder(NornevioService service) {
        this.service = service;
    }
}
