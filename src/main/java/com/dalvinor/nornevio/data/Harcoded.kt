/*
 * Holds fixed in-memory lists of media, labels, image URLs, rewards, users, tickets, sellers and
 * calendar events, built from literal values so callers get data without any I/O. Each list is a
 * top-level val, created once and shared by every reader. Only hardcodedUsers is mutable, and the
 * lists can be read in any order.
 */
package com.dalvinor.nornevio.data

import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.entities.MediaEntity
import com.dalvinor.nornevio.data.entities.NftTicketEntity
import com.dalvinor.nornevio.data.entities.RewardEntity
import com.dalvinor.nornevio.data.entities.SellerEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/**
 * Two entries whose last argument is "video" and "image", so both kinds of media appear in this
 * list.
 */
val hardcodedMedias = listOf<MediaEntity>(
    MediaEntity(
        "id1",
        "https://www.youtube.com/watch?v=UDQ7m2L9sK8",
        "video"
    ),
    MediaEntity(
        "id1",
        "https://pbs.twimg.com/media/FgY7tCCWYAIQX0g?format=jpg&name=large",
        "image"
    )
)

/**
 * Fourteen labels with ids "id1" to "id14" paired with "a1" to "a14", all sharing "des" and
 * passing null for the last three arguments, so readers of those fields must handle null.
 */
val hardcodedLabels = listOf<LabelEntity>(
    LabelEntity("id1", "a1", "des", null, null, null),
    LabelEntity("id2", "a2", "des", null, null, null),
    LabelEntity("id3", "a3", "des", null, null, null),
    LabelEntity("id4", "a4", "des", null, null, null),
    LabelEntity("id5", "a5", "des", null, null, null),
    LabelEntity("id6", "a6", "des", null, null, null),
    LabelEntity("id7", "a7", "des", null, null, null),
    LabelEntity("id8", "a8", "des", null, null, null),
    LabelEntity("id9", "a9", "des", null, null, null),
    LabelEntity("id10", "a10", "des", null, null, null),
    LabelEntity("id11", "a11", "des", null, null, null),
    LabelEntity("id12", "a12", "des", null, null, null),
    LabelEntity("id13", "a13", "des", null, null, null),
    LabelEntity("id14", "a14", "des", null, null, null)
)

/**
 * The first, second, fourth and fifth URLs are identical, so deduplicating this list leaves two
 * entries.
 */
val pics = listOf<String>(
    "https://img.game8.co/3603892/c4c49224cabf27bceb7d3c7fba4de030.png/thumb",
    "https://img.game8.co/3603892/c4c49224cabf27bceb7d3c7fba4de030.png/thumb",
    "https://i.pinimg.com/736x/40/6b/a5/406ba51fa563b81c2bbce7328f08d5ae.jpg",
    "https://img.game8.co/3603892/c4c49224cabf27bceb7d3c7fba4de030.png/thumb",
    "https://img.game8.co/3603892/c4c49224cabf27bceb7d3c7fba4de030.png/thumb",
)

/**
 * Dates are day.month.year strings, so comparing them as text orders by day first: day 10 of a
 * later month sorts before day 12 of an earlier one. Entries run newest first, with amounts of 75
 * or 100.
 */
val hardcodedRewards = listOf<RewardEntity>(
    RewardEntity("22.03.2021", "John Deweed", "Movistar Electronic Fest", 75),
    RewardEntity("20.03.2021", "Hernan Cattaneo", "Movistar Electronic Fest", 100),
    RewardEntity("12.01.2021", "Martin Garrix", "Movistar Electronic Fest", 75),
    RewardEntity("10.01.2021", "David Guetta", "Movistar Electronic Fest", 75)
)

/**
 * Because this is a top-level mutable list, an add, remove or replace by one caller is seen by all
 * others for the life of the process. Ids are negative numbers held as strings, and following is
 * false only for "-2", "-7" and "-13".
 */
val hardcodedUsers = mutableListOf<ShortUserEntity>(
    ShortUserEntity("-1", "Alex", "Rivera 1", following = true),
    ShortUserEntity("-2", "Lena Torres","", following = false),
    ShortUserEntity("-3", "Tomas Vidal","", following = true),
    ShortUserEntity("-4", "Clara Ruiz","", following = true),
    ShortUserEntity("-5", "Bruno Sosa","", following = true),
    ShortUserEntity("-6", "Alex", "Rivera", following = true),
    ShortUserEntity("-7", "Lena Torres","", following = false),
    ShortUserEntity("-8", "Tomas Vidal","", following = true),
    ShortUserEntity("-9", "Clara Ruiz","", following = true),
    ShortUserEntity("-10", "Bruno Sosa","", following = true),
    ShortUserEntity("-12", "Alex", "Rivera", following = true),
    ShortUserEntity("-13", "Lena Torres","", following = false),
    ShortUserEntity("-14", "Tomas Vidal","", following = true),
    ShortUserEntity("-15", "Clara Ruiz","15", following = true),
    ShortUserEntity("-16", "Bruno Sosa","16", following = true),
)

/**
 * Six tickets with Int ids 1 to 6 that share the same title and date text, so only the id and
 * image URL tell them apart.
 */
val hardcodedNftTickets = listOf<NftTicketEntity>(
    NftTicketEntity(1,"Armin-Van-Buuren & Morten Present FutureRave","https://miro.medium.com/max/1400/1*I8D_QQG6JB9zNiXWu4u74g.png","Vie.22.07"),
    NftTicketEntity(2,"Armin-Van-Buuren & Morten Present FutureRave","https://inspgr.id/app/uploads/2016/06/3d-aaron-martinez-04.jpg","Vie.22.07"),
    NftTicketEntity(3,"Armin-Van-Buuren & Morten Present FutureRave","https://i.pinimg.com/originals/b7/e0/ef/b7e0efcd7781bb75158d1838ed05ed21.jpg","Vie.22.07"),
    NftTicketEntity(4,"Armin-Van-Buuren & Morten Present FutureRave","https://cdn.dribbble.com/users/916023/screenshots/14928120/media/8aafde26eff4b73056128f36648b71d0.png?compress=1&resize=400x300","Vie.22.07"),
    NftTicketEntity(5,"Armin-Van-Buuren & Morten Present FutureRave","https://miro.medium.com/max/1400/1*PUZYYpqn17M2owZFKr4HSA.png","Vie.22.07"),
    NftTicketEntity(6,"Armin-Van-Buuren & Morten Present FutureRave","https://miro.medium.com/max/1400/1*B-2e221iCV4T-iIS-BpUqg.png","Vie.22.07")
)

/**
 * Plain URL strings rather than entities, in a read-only list.
 */
val hardcodedFriends = listOf<String>(
    "https://d49r1np2lhhxv.cloudfront.net/www/admin/uploads/images/Top50MusicFestivalsintheWorld_ACL.jpg",
"https://media.istockphoto.com/photos/group-of-friends-having-fun-taking-a-selfie-picture-id1305182371?b=1&k=20&m=1305182371&s=170667a&w=0&h=j50GK1lPXPxrkw56-9Ovva_FTIYRePsYylNmWacXJgE=",
"https://image.shutterstock.com/image-photo/stock-photo-happy-young-woman-sitting-on-sofa-at-home-and-looking-at-camera-portrait-of-comfortable-woman-in-250nw-2018571389.jpg",
"https://camberleychiropractor.co.uk/wp-content/uploads/sites/946/2020/07/hian-oliveira-n_L_ppO4QtY-unsplash-scaled.jpg"
)

/**
 * Each seller is built with active = true, so filtering on that flag keeps all four.
 */
val hardcodedSellers = listOf<SellerEntity>(
    SellerEntity("Alex Rivera", active = true),
    SellerEntity("Lena Torres", active = true),
    SellerEntity("Tomas Vidal", active = true),
    SellerEntity("Clara Ruiz", active = true)
)

/**
 * The last argument is an ISO 8601 UTC timestamp string. The first three events share one day and
 * the fourth falls on the next, so grouping by day gives groups of three and one.
 */
val hardcodedCalendarEvents = listOf<CalendarEventEntity>(
    CalendarEventEntity("a", "sub", "loc", "banner", "2022-11-29T00:00:00.000Z"),
    CalendarEventEntity("b", "sub", "loc", "banner", "2022-11-29T00:00:00.000Z"),
    CalendarEventEntity("c", "sub", "loc", "banner", "2022-11-29T00:00:00.000Z"),
    CalendarEventEntity("d", "sub", "loc", "banner", "2022-11-30T00:00:00.000Z"),
)
