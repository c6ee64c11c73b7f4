/*
 * Packs several behaviours into one callable chosen by arity: 0 makes it a predicate on adapter
 * items, 1 to 21 makes it run a fixed sequence of calls on an o_2 receiver, and any other value
 * makes it prefix a string with name. invoke does the dispatch and hands the middle range to
 * defineFunction, and the object keeps no state beyond its two constructor values.
 */
package app.comments

import zc.i_2
import zc.o_2
import pd.c_2
import app.comment.ChildComment
import app.comment.CommentsAdapterItem

// Single function object whose behaviour is selected by [arity].
class FunctionDefinition(val name: String, val arity: Int) :
    (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        return when(arity){
            0->{
                // Throws ClassCastException for anything that is not a CommentsAdapterItem; the
                // result is true only for a ChildComment whose parentId equals name.
                item as CommentsAdapterItem
                item is ChildComment && item.parentId==name
            }
            in 1..21->{
                // defineFunction returns Unit, so this branch yields Unit.
                defineFunction(item as o_2)
            }
            else->{
                // The cast binds before +, so item must be a String: name "re" with item "ply"
                // gives "reply".
                name+item as String
            }
        }
    }

    /**
     * Each case passes name and i_2 constants to a, b or c on item in the order listed; invoke
     * only reaches arities 1 to 21, so through invoke the else branch handles 21 alone.
     */
    fun defineFunction(item:o_2){
        when(arity){
            1->{
                item.a(name,i_2.b,i_2.b)
            }
            2->{
                item.a(name,i_2.b)
            }
            3->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
            }
            4->{
                item.a(name,i_2.b)
                item.b(name,i_2.b)
            }
            5->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.b(name,i_2.b)
            }
            6->{
                item.b(name,i_2.b)
            }
            7->{

                item.a(name,i_2.b,i_2.b)
                item.c(c_2.BOOLEAN)
            }
            8->{
                item.b(name,i_2.b,i_2.b)
            }
            9->{

                item.b(name,i_2.b,i_2.b)
            }
            10->{
                item.a(name,i_2.b,i_2.b)
            }
            11->{
                item.a(name,i_2.b,i_2.b,i_2.b)
            }
            12->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.b(name, i_2.a)
            }
            13->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.b(name,i_2.a)
            }
            14->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.c(c_2.BOOLEAN)
            }
            15->{
                item.a(name,i_2.b,i_2.b,i_2.b,i_2.b)
            }
            16->{
                item.b(name,i_2.b,i_2.c)

            }
            17->{
                item.b(name,i_2.c)
            }
            18->{
                item.a(name,i_2.b,i_2.c)

            }
            19->{
                item.b(name,i_2.a)
            }
            20->{

                item.a(name,i_2.b)
                item.c(c_2.BOOLEAN)
            }
            else->{
                item.a(name,i_2.b)
                item.a(name,i_2.b)
                item.c(c_2.BOOLEAN)
            }
        }
    }
}
