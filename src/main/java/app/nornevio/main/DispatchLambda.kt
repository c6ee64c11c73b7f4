package app.nornevio.main

import android.content.Context
import android.content.res.ColorStateList
import androidx.lifecycle.SavedStateHandle
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.dialogs.SendOneTicketBottomSheetDialog
import com.dalvinor.nornevio.ui.profile.artistProfile.ArtistProfileActivity
import com.dalvinor.nornevio.ui.purchases.detail.PurchaseDetailActivity
import dc.k1_2
import dc.l1_2
import dc.m1_2
import dc.v1_2
import yd.d1_2
import yd.n1_2
import kotlin.NoWhenBranchMatchedException

class DispatchLambda(val switchIndex: Int, val payload: Any?, val extra: Any?) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

    fun mergeAdditionalAnnotations(): rc.a0_2? {
        when (switchIndex) {
            12 -> {
                val context = payload as o.h_2
                val annotations = (extra as jc.i_2).getAnnotations()
                return (context.b as uc.a_2).q.b((context.e as jb.d).getValue() as rc.a0_2?, annotations)
            }
            else -> {
                val context = payload as o.h_2
                val annotations = extra as kc.h_2?
                return (context.b as uc.a_2).q.b((context.e as jb.d).getValue() as rc.a0_2?, annotations)
            }
        }
    }

    fun resolveDefaultType(): yd.f0_2 {
        when (switchIndex) {
            8 -> {
                val settings = payload as ic.o_2
                val module = settings.b().a
                return kotlin.collections.MapsKt.s(module, ic.f_2.h, p5.v_2(extra as xd.t_2?, settings.b().a)).k()
            }
            else -> {
                return (payload as o.h_2).f().h().j((extra as sc.b_2).a).k()
            }
        }
    }

    fun invokeList(): List<*> {
        val emptyList: List<*> = kotlin.collections.EmptyList.INSTANCE
        when (switchIndex) {
            4 -> {
                val type = payload as m1_2
                val arguments = type.a.w0()
                if (arguments.isEmpty()) {
                    return emptyList
                }
                val javaTypeLazy = kotlin.LazyKt.F(2, l1_2(type, 0))
                val computeJavaType = extra as Function0<*>?
                val projections = ArrayList<Any?>(kotlin.collections.CollectionsKt.Y(arguments as Iterable<*>))
                var index = 0
                for (element in arguments as Iterable<*>) {
                    val argument = element as d1_2
                    val projection: ac.w_2
                    if (argument.d()) {
                        projection = ac.w_2.c
                    } else {
                        val argumentType = argument.b()
                        val javaType = if (computeJavaType == null) null else k1_2(type, index, javaTypeLazy)
                        val argumentKType = m1_2(argumentType, javaType)
                        projection = when (argument.c().ordinal) {
                            0 -> ac.w_2(1, argumentKType)
                            1 -> ac.w_2(2, argumentKType)
                            2 -> ac.w_2(3, argumentKType)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    projections.add(projection)
                    index++
                }
                return projections
            }
            16 -> {
                val context = (payload as ud.j0_2).a
                return (context.a as ud.m_2).e.c(extra as cd.q0_2?, context.b as ed.f_2?)
            }
            17 -> {
                val descriptor = payload as wd.j_2
                return kotlin.collections.CollectionsKt.toList((descriptor.A.a as ud.m_2).e.e(descriptor.L, extra as cd.t_2?) as Iterable<*>)
            }
            18 -> {
                payload as yd.f_2
                (extra as yd.j_2).b() as Iterable<*>
                zd.j_2.a
                // the receiver is always null here, so this check throws
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<this>")
                throw NullPointerException()
            }
            else -> {
                val value = (payload as zd.l_2).e.getValue() as List<*>?
                val supertypes = (value ?: emptyList) as Iterable<*>
                val refiner = extra as zd.i_2?
                val refined = ArrayList<Any?>(kotlin.collections.CollectionsKt.Y(supertypes))
                for (supertype in supertypes) {
                    refined.add((supertype as n1_2).D0(refiner))
                }
                return refined
            }
        }
    }

    override fun invoke(): Any? {
        return when (switchIndex) {
            0 -> {
                runVoid()
                Unit
            }
            1 -> {
                runVoid()
                Unit
            }
            2 -> {
                runVoid()
                Unit
            }
            3 -> {
                val function = payload as dc.f0_2
                val container = function.u
                val name = extra as String
                val signature = function.v
                val members = (if (name == "<init>") kotlin.collections.CollectionsKt.toList(container.e() as Iterable<*>) as Collection<*>
                    else container.m(hd.f_2.f(name))) as Iterable<*>
                val matching = ArrayList<Any?>()
                for (member in members) {
                    if (v1_2.c(member as jc.x_2).a() == signature) {
                        matching.add(member)
                    }
                }
                if (matching.size != 1) {
                    val allMembers = kotlin.collections.CollectionsKt.u0(members, "\n", null, null, y8.e_2.B, 30)
                    val message = ac.x_2.y("Function '", name, "' (JVM signature: ", signature, ") not resolved in ")
                        .append(container)
                        .append(':')
                        .append(if (allMembers.length == 0) " no members found" else "\n" + allMembers)
                        .toString()
                    throw jb.e_2(message, 2)
                }
                kotlin.collections.CollectionsKt.single(matching) as jc.x_2
            }
            4 -> invokeList()
            5 -> {
                val annotationClass = payload as Class<*>
                val values = extra as Map<*, *>
                val builder = StringBuilder()
                builder.append('@')
                builder.append(annotationClass.canonicalName)
                kotlin.collections.CollectionsKt.t0(values.entries, builder, ", ", "(", ")", y8.e_2.G, 48)
                builder.toString()
            }
            6 -> {
                val customizer = payload as ic.f_2
                val module = customizer.a
                val containingDeclaration = customizer.b.invoke(module) as jc.m_2?
                val name = ic.f_2.g
                val modality = jc.b0_2.ABSTRACT
                val supertypes = kotlin.jvm.internal.Intrinsics.F(module.h().f()) as Collection<*>?
                val storageManager = extra as xd.t_2?
                val classDescriptor = mc.n_2(containingDeclaration, name, modality, 2, supertypes, storageManager)
                classDescriptor.w0(ic.a_2(storageManager, classDescriptor), kotlin.collections.EmptySet.INSTANCE, null)
                classDescriptor
            }
            7 -> {
                val builtIns = payload as ic.i_2
                val module = builtIns.l()
                ic.o_2(module, extra as xd.t_2?, n8.j_2(builtIns, 18))
            }
            8 -> resolveDefaultType()
            9 -> {
                val classDescriptor = payload as vc.i_2
                val outerClass = extra as jc.g_2?
                val context = classDescriptor.z
                val components = context.b as uc.a_2
                val copiedComponents = uc.a_2(
                    components.a, components.b, components.c, components.d_2, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                val copiedContext = o.h_2(copiedComponents, context.c as uc.h_2?, context.d_2 as jb.d?)
                val containingDeclaration = classDescriptor.i_4()
                vc.i_2(copiedContext, containingDeclaration, classDescriptor.x, outerClass)
            }
            11 -> resolveDefaultType()
            12 -> mergeAdditionalAnnotations()
            13 -> mergeAdditionalAnnotations()
            14 -> {
                val context = (payload as uc.d).a
                vc.q_2(context, extra as pc.a0_2?)
            }
            15 -> {
                // the class finder knows no class names for the package
                ((payload as o.h_2).b as uc.a_2).b
                (extra as vc.v_2).o.e
                null
            }
            16 -> invokeList()
            17 -> invokeList()
            18 -> invokeList()
            19 -> (payload as zd.i_2).a((extra as yd.c0_2).c.invoke() as be.f_2?)
            20 -> invokeList()
            21 -> {
                val parameters = (payload as Function0<*>).invoke() as rf.a_2
                val handle = extra as SavedStateHandle
                parameters.a.add(handle)
                parameters
            }
            22 -> {
                runVoid()
                Unit
            }
            else -> {
                runVoid()
                Unit
            }
        }
    }

    fun runVoid() {
        when (switchIndex) {
            0 -> {
                val viewModel = payload as EventViewModel
                viewModel.conversationsRepository.initCallbackUnreadConversations(
                    UnreadConversationsLambda(viewModel, extra as Context?, 1)
                )
            }
            1 -> {
                val activity = payload as ArtistProfileActivity
                app.util.ViewUtils.Q(activity, extra as String?)
            }
            2 -> {
                val activity = payload as PurchaseDetailActivity
                activity.refreshPurchase()
                (extra as SendOneTicketBottomSheetDialog).dismiss()

                // Muestra un mensaje indicando el éxito de la transferencia
                val root = activity.binding.root
                val snackbar = i2.n_2.f(root, root.resources.getText(R.string.transfer_success))
                snackbar.i.backgroundTintList = ColorStateList.valueOf(activity.getColor(R.color.colorBackgroundResultSuccess))
                snackbar.g()
            }
            22 -> {
                val factory = payload as of.c_2
                if (factory.b == null) {
                    factory.b = factory.a(extra as oa.q_2?)
                }
            }
            else -> {
                (payload as uf.b_2).h.addFirst(extra as rf.a_2?)
            }
        }
    }
}
