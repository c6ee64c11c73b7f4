/*
 * Holds a CommentRepository in a public final field set once by the constructor.
 */
package app.comments;

import app.repository.CommentRepository;

public final class RemoteServiceHolder {

    public final CommentRepository service;

    public RemoteServiceHolder(CommentRepository service) {
        this.service = service;
    }
}
