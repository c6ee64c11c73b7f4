package app.comments;

import app.repository.CommentRepository;

/**
 * Wraps one CommentRepository in a final field, so the reference is fixed at construction.
 */
public final class ServiceHolder {

    public final CommentRepository service;

    public ServiceHolder(CommentRepository service) {
        this.service = service;
    }
}
