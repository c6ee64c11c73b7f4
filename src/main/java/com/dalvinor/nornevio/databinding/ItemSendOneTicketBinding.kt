/*
 * Makes ItemSendOneTicketBinding a second name for TicketItemBinding, the same class.
 */
package com.dalvinor.nornevio.databinding

typealias ItemSendOneTicketBinding = viewbinding.TicketItemBinding
