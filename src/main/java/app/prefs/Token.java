/*
 * Wraps a token string as a value object: equality, hash code and the printed form all come from
 * that one string, so two instances holding equal strings, or both null, are equal and hash alike.
 */
package app.prefs;

import com.google.android.gms.common.internal.Objects;

public final class Token {

    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof Token)) {
            return false;
        }else {
            Token token = (Token)object;
            return Objects.equal(this.value, token.value);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.value).toString();
    }

}
