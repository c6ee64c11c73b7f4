/*
 * Declares the backend HTTP API as a Retrofit interface. Each suspend method maps to one endpoint,
 * and Retrofit builds the request from the annotations, resolving every relative path against the
 * base URL the service was created with. Most calls take the caller's access token and send it
 * under the shared AUTH header name. The few calls without a token parameter send no such header.
 * Query values passed as null are dropped from the URL, path values are URL-encoded, and request
 * objects are serialized as the body by the configured converter. Every response comes back
 * wrapped in a Resource around the decoded entity or DTO.
 */
package com.dalvinor.nornevio.data.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.dto.user.pictures.CommentPictureRequest
import com.dalvinor.nornevio.data.dto.user.pictures.PictureCommentResponse
import com.dalvinor.nornevio.data.dto.user.pictures.report.ReportPictureRequest
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.data.entities.ArtistEventEntity
import com.dalvinor.nornevio.data.entities.CalendarEventEntity
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.CommentEntity
import com.dalvinor.nornevio.data.entities.CountryEntity
import com.dalvinor.nornevio.data.entities.EventDetailEntity
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.data.entities.FeeEntity
import com.dalvinor.nornevio.data.entities.FreesEntity
import com.dalvinor.nornevio.data.entities.GetLikesResponse
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.entities.LegalEntity
import com.dalvinor.nornevio.data.entities.MessageResponse
import com.dalvinor.nornevio.data.entities.MintResponse
import com.dalvinor.nornevio.data.entities.NewsEntity
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.OrderEntity
import com.dalvinor.nornevio.data.entities.PictureProfileResponse
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata
import com.dalvinor.nornevio.data.entities.ReviewEntity
import com.dalvinor.nornevio.data.entities.RewardEntity
import com.dalvinor.nornevio.data.entities.SalesEntity
import com.dalvinor.nornevio.data.entities.SentEntity
import com.dalvinor.nornevio.data.entities.ShortOrderTicketEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.StatusLikePicture
import com.dalvinor.nornevio.data.entities.TeamRole
import com.dalvinor.nornevio.data.entities.ToggleLikeResponse
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.UserPictureEntity
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.entities.purchase.UrlResponse
import com.dalvinor.nornevio.data.entities.purchases.AvailableTickets
import com.dalvinor.nornevio.data.entities.purchases.SendMultipleTicketsRequest
import com.dalvinor.nornevio.data.entities.purchases.SendTicketsResponse
import com.dalvinor.nornevio.data.entities.purchases.UserPurchasedTickets

/**
 * Methods are grouped by feature. Overloads such as the two getEvents and the two reportPicture
 * methods are told apart by their parameter lists, and each overload carries its own annotations,
 * so the overloads hit different paths.
 */
interface NornevioService {
    /**
     * Holds the header name so every annotated parameter below refers to one constant; annotation
     * arguments must be compile-time constants, which is why it is const.
     */
    companion object {
        /**
         * The token string goes into this header exactly as the caller passes it; nothing here
         * adds a scheme prefix, so any prefix the server expects must already be part of the
         * string.
         */
        private const val AUTH: String = "Authorization"
    }

    // Authentication
    @POST("register_google")
    suspend fun registerGoogle(@Body request: RegisterGoogleRequest): Resource<UserEntity>

    /**
     * Plain sign-up with no token; the body alone describes the new account, and the result is the
     * same UserEntity type that login returns.
     */
    @POST("register")
    suspend fun register(@Body request: RegisterRequest): Resource<UserEntity>

    /**
     * Uses the same RegisterEditArtistRequest that editArtist sends later, so a change to that
     * type affects both artist sign-up and artist profile edits.
     */
    @POST("register_artist")
    suspend fun registerArtist(@Body request: RegisterEditArtistRequest): Resource<UserEntity>

    /**
     * Sends no token and returns only a MessageResponse, not a user entity.
     */
    @POST("validate_phone_number")
    suspend fun verifyNumber(@Body request: VerifyNumberRequest): Resource<MessageResponse>

    /**
     * Unauthenticated, like the register calls, and returns the same UserEntity shape they do.
     */
    @POST("login")
    suspend fun login(@Body request: LoginRequest): Resource<UserEntity>

    /**
     * Sends the token being signed out in the header together with a LogoutRequest body, so the
     * caller must still hold the token at call time.
     */
    @POST("logout")
    suspend fun logout(
        @Header(AUTH) accessToken: String,
        @Body request: LogoutRequest,
    ): Resource<MessageResponse>

    /**
     * Another call without a token; the reply is only a message.
     */
    @POST("forgot_password")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): Resource<MessageResponse>

    // User Profile
    @GET("user/profile")
    suspend fun getProfile(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
    ): Resource<UserProfileEntity>

    /**
     * Shares the user/profile path with getProfile; the HTTP method separates a read (GET with
     * user_id) from an edit (POST with a body).
     */
    @POST("user/profile")
    suspend fun editProfile(@Header(AUTH) accessToken: String, @Body request: EditProfileRequest): Resource<UserProfileEntity>

    /**
     * The request object carries the password data; the header still identifies the signed-in
     * user.
     */
    @POST("user/change_password")
    suspend fun changePassword(@Header(AUTH) accessToken: String, @Body changePasswordRequest: ChangePasswordRequest): Resource<MessageResponse>

    /**
     * Sends a DeleteAccountRequest body along with the token; the reply is only a MessageResponse.
     */
    @POST("user/delete_account")
    suspend fun deleteAccount(@Header(AUTH) accessToken: String, @Body deleteAccountRequest: DeleteAccountRequest): Resource<MessageResponse>

    // Artists
    @GET("artist")
    suspend fun getArtist(@Header(AUTH) accessToken: String, @Query("artist_id") role: String): Resource<List<ArtistEntity>>

    /**
     * Same GET artist path as getArtist but without artist_id, so no filter is sent. getArtist
     * sends its role argument as the artist_id value.
     */
    @GET("artist")
    suspend fun getArtists(@Header(AUTH) accessToken: String): Resource<List<ArtistEntity>>

    /**
     * The token is nullable here, and Retrofit leaves out a header whose value is null, so passing
     * null sends the request without Authorization.
     */
    @GET("artist/all")
    suspend fun getAllArtists(@Header(AUTH) accessToken: String?): Resource<List<ArtistEntity>>

    /**
     * maxResults and upcomingEvents have no defaults, so callers must pass them, but a null still
     * drops each one from the query. A Boolean goes out as the text true or false, and the result
     * is a single NetworkEventsOfArtist, not a list.
     */
    @GET("artist/event")
    suspend fun getRecentEvents(
        @Header(AUTH) accessToken: String,
        @Query("artist_id") artistId: String,
        @Query("max_results") maxResults: Int?,
        @Query("upcoming_events") upcomingEvents: Boolean?,
    ): Resource<NetworkEventsOfArtist>

    /**
     * Sends the sign-up request type and returns the edited ArtistEntity instead of a user.
     */
    @POST("artist/profile")
    suspend fun editArtist(@Header(AUTH) accessToken: String, @Body request: RegisterEditArtistRequest): Resource<ArtistEntity>

    /**
     * The artist/event path also serves getRecentEvents (GET) and deleteArtistEvent (DELETE); only
     * the HTTP method differs, and this POST returns the saved ArtistEventEntity.
     */
    @POST("artist/event")
    suspend fun addEditEvent(@Header(AUTH) accessToken: String, @Body addEditEventRequest: AddEditEventRequest): Resource<ArtistEventEntity>

    /**
     * The event is named by a query parameter, not a path segment, and the request has no body.
     */
    @DELETE("artist/event")
    suspend fun deleteArtistEvent(
        @Header(AUTH) accessToken: String,
        @Query("artist_event_id") artistEventId: String,
    ): Resource<MessageResponse>

    /**
     * page is a required Int, so every request names a page explicitly.
     */
    @GET("artist/followers")
    suspend fun getArtistFollowers(
        @Header(AUTH) accessToken: String,
        @Query("artist_id") artistId: String,
        @Query("page") page: Int,
    ): Resource<List<ShortUserEntity>>

    // Users
    @GET("user")
    suspend fun getUser(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userIds: String,
    ): Resource<List<ShortUserEntity>>

    /**
     * search has no default here, while getFollowings defaults it to an empty string. An empty
     * string is still sent as an empty search parameter, whereas a null page or limit is left out
     * entirely.
     */
    @GET("user/followers")
    suspend fun getFollowers(
        @Header(AUTH) accessToken: String,
        @Query("search") search: String,
        @Query("user_id") userId: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): Resource<List<ShortUserEntity>>

    /**
     * Mirrors getFollowers on the following path; callers may skip search and get the empty
     * default.
     */
    @GET("user/following")
    suspend fun getFollowings(
        @Header(AUTH) accessToken: String,
        @Query("search") search: String = "",
        @Query("user_id") userId: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): Resource<List<ShortUserEntity>>

    /**
     * Rewards are looked up for the given user_id rather than taken from the token alone.
     */
    @GET("user/rewards")
    suspend fun getRewards(@Header(AUTH) accessToken: String, @Query("user_id") userId: String): Resource<List<RewardEntity>>

    /**
     * page and limit default to null and are then omitted from the URL, so a bare call sends only
     * user_id.
     */
    @GET("user/bombers")
    suspend fun getBombers(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = null,
    ): Resource<List<ShortUserEntity>>

    /**
     * A user lookup sent as POST with a GetUsersRequest body instead of query parameters.
     */
    @POST("user/find")
    suspend fun getUsers(
        @Header(AUTH) accessToken: String,
        @Body getUsersRequest: GetUsersRequest,
    ): Resource<List<ShortUserEntity>>

    /**
     * follow and unfollow POST to the same user/follow path; only the body type differs,
     * FollowUserRequest versus UnfollowUserRequest, so the serialized body is all that tells them
     * apart.
     */
    @POST("user/follow")
    suspend fun follow(@Header(AUTH) accessToken: String, @Body request: FollowUserRequest): Resource<MessageResponse>

    /**
     * Same path and method as follow; see the note there.
     */
    @POST("user/follow")
    suspend fun unfollow(@Header(AUTH) accessToken: String, @Body request: UnfollowUserRequest): Resource<MessageResponse>

    /**
     * blockUser and unblockUser take the same BlockRequest but use separate paths.
     */
    @POST("user/block")
    suspend fun blockUser(@Header(AUTH) accessToken: String, @Body blockRequest: BlockRequest): Resource<MessageResponse>

    @POST("user/unblock")
    suspend fun unblockUser(@Header(AUTH) accessToken: String, @Body blockRequest: BlockRequest): Resource<MessageResponse>

    // Events
    @GET("available_events")
    suspend fun availableEventsForCheck(
        @Header(AUTH) accessToken: String,
        @Query("max_results") maxResults: Int? = null,
    ): Resource<List<NetworkEvent>>

    /**
     * Overload of getEvents that takes only a page and reads the general event list; Kotlin picks
     * it over the user-events overload by argument list.
     */
    @GET("event")
    suspend fun getEvents(@Header(AUTH) accessToken: String, @Query("page") page: Int): Resource<List<NetworkEvent>>

    /**
     * A fixed home list with no paging parameters.
     */
    @GET("event/home-section")
    suspend fun getHomeEvents(@Header(AUTH) accessToken: String): Resource<List<NetworkEvent>>

    /**
     * Second getEvents overload: reads user/events for one user, and upcomingEvents is omitted
     * when left at its null default.
     */
    @GET("user/events")
    suspend fun getEvents(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
        @Query("upcoming_events") upcomingEvents: Boolean? = null,
    ): Resource<List<NetworkEvent>>

    /**
     * maxResults has no default but may be null, in which case it is dropped.
     */
    @GET("event/related")
    suspend fun getRelatedEvents(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("max_results") maxResults: Int?,
    ): Resource<List<NetworkEvent>>

    /**
     * Returns one EventDetailEntity for the event_id, not a list.
     */
    @GET("event/detail")
    suspend fun getEventDetail(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<EventDetailEntity>

    /**
     * purchaseTicket and purchaseWithBinance take the same PurchaseTicketRequest and return a list
     * of orders; only the path differs between the two payment providers.
     */
    @POST("purchase/mercado_pago")
    suspend fun purchaseTicket(
        @Header(AUTH) accessToken: String,
        @Body request: PurchaseTicketRequest,
    ): Resource<List<OrderEntity>>

    @POST("purchase/binance")
    suspend fun purchaseWithBinance(
        @Header(AUTH) accessToken: String,
        @Body request: PurchaseTicketRequest,
    ): Resource<List<OrderEntity>>

    /**
     * The order id fills the path segment, URL-encoded, while the body reuses
     * PurchaseTicketRequest. The reply is a UrlResponse rather than orders.
     */
    @PUT("purchase/payment_method/{orderId}")
    suspend fun changePaymentMethod(
        @Header(AUTH) accessToken: String,
        @Body request: PurchaseTicketRequest,
        @Path("orderId") orderId: String,
    ): Resource<UrlResponse>

    /**
     * With orderId left null, the id parameter is dropped and the bare purchase path is requested;
     * passing an id adds it as ?id=.
     */
    @GET("purchase")
    suspend fun getPurchases(
        @Header(AUTH) accessToken: String,
        @Query("id") orderId: String? = null,
    ): Resource<List<OrderEntity>>

    /**
     * Same purchase path as getPurchases, filtered by event_id instead of id.
     */
    @GET("purchase")
    suspend fun getPurchasesByEvent(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<List<OrderEntity>>

    /**
     * Needs no token and no parameters.
     */
    @GET("purchase/fee")
    suspend fun getFee(): Resource<FeeEntity>

    /**
     * Posts a NotificationFollowRequest and gets back only a message.
     */
    @POST("notifications/follow")
    suspend fun notificationFollow(
        @Header(AUTH) accessToken: String,
        @Body request: NotificationFollowRequest,
    ): Resource<MessageResponse>

    /**
     * onlyMain defaults to null and is then omitted; true or false is sent as text when given.
     */
    @GET("user/collectables")
    suspend fun getCollectables(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
        @Query("only_main") onlyMain: Boolean? = null,
    ): Resource<List<CollectableEntity>>

    /**
     * Fills the event-comments/{…}/likes route with the eventId argument, while
     * toggleLikeCommentEvents fills the same route shape with a comment id.
     */
    @GET("event-comments/{eventId}/likes")
    suspend fun getEventsLikes(
        @Header(AUTH) accessToken: String,
        @Path("eventId") eventId: String,
    ): Resource<GetLikesResponse>

    /**
     * Sends no body; the comment is named only in the path, and the reply is a ToggleLikeResponse.
     */
    @POST("event-comments/{commentId}/likes")
    suspend fun toggleLikeCommentEvents(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
    ): Resource<ToggleLikeResponse>

    /**
     * commentId is a required query value alongside event_id; page is dropped when null.
     */
    @GET("event/comment-paginated")
    suspend fun getComments(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("comment_id") commentId: String,
        @Query("page") page: Int? = null,
    ): Resource<GetCommentsResponse>

    /**
     * Returns the created CommentEntity.
     */
    @POST("event/comment")
    suspend fun commentEvent(
        @Header(AUTH) accessToken: String,
        @Body request: CommentEventRequest,
    ): Resource<CommentEntity>

    /**
     * Builds the whole path from three segments, so one method can delete comments under different
     * content types. Each value is URL-encoded, so a slash inside a value becomes %2F instead of
     * adding a path level. The reply is untyped Any.
     */
    @DELETE("{contentType}/{parentContentId}/{commentId}")
    suspend fun deleteComment(
        @Header(AUTH) accessToken: String,
        @Path("contentType") contentType: String,
        @Path("parentContentId") parentContentId: String,
        @Path("commentId") commentId: String,
    ): Resource<Any>

    /**
     * reportComment, reportUser and the event reportPicture overload all send the same
     * ReportRequest type, each to its own path.
     */
    @POST("event/comment/report")
    suspend fun reportComment(
        @Header(AUTH) accessToken: String,
        @Body reportRequest: ReportRequest,
    ): Resource<MessageResponse>

    /**
     * Same body type as reportComment, on user/report.
     */
    @POST("user/report")
    suspend fun reportUser(
        @Header(AUTH) accessToken: String,
        @Body reportRequest: ReportRequest,
    ): Resource<MessageResponse>

    /**
     * This reportPicture overload posts a ReportRequest to event/picture/report. The other
     * overload, further down, names a user picture in the path and sends a ReportPictureRequest.
     */
    @POST("event/picture/report")
    suspend fun reportPicture(
        @Header(AUTH) accessToken: String,
        @Body reportRequest: ReportRequest,
    ): Resource<MessageResponse>

    /**
     * Shares the checkin path with the checkin method below: GET reads the history list, and POST
     * submits a CheckinRequest.
     */
    @GET("checkin")
    suspend fun checkinHistory(
        @Header(AUTH) accessToken: String,
        @Query("max_results") maxResults: Int? = null,
    ): Resource<List<CheckInNetworkEvent>>

    /**
     * Adding a review uses PUT on event/review, while getReviews reads the same path with GET.
     */
    @PUT("event/review")
    suspend fun addReview(
        @Header(AUTH) accessToken: String,
        @Body reviewRequest: EventReviewRequest,
    ): Resource<ReviewEntity>

    /**
     * Both filters are optional and dropped when null. limit is a non-null Int defaulting to 5, so
     * it is always sent: limit=5 unless the caller passes another value.
     */
    @GET("event/review")
    suspend fun getReviews(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String? = null,
        @Query("user_id") userId: String? = null,
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int = 5,
    ): Resource<List<ReviewEntity>>

    /**
     * One CheckinRequest yields a list of CheckinResponse.
     */
    @POST("checkin")
    suspend fun checkin(
        @Header(AUTH) accessToken: String,
        @Body request: CheckinRequest,
    ): Resource<List<CheckinResponse>>

    /**
     * Posts an AttendEventRequest and returns only a message.
     */
    @POST("event/attend")
    suspend fun attendEvent(
        @Header(AUTH) accessToken: String,
        @Body request: AttendEventRequest,
    ): Resource<MessageResponse>

    /**
     * getTeam and getTeamRole both key off event_id; the team comes back as users, the role as a
     * single TeamRole.
     */
    @GET("rrpp/team")
    suspend fun getTeam(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<List<ShortUserEntity>>

    @GET("rrpp/team_role")
    suspend fun getTeamRole(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<TeamRole>

    /**
     * There are two ticket-sending routes: rrpp/send_tickets with a seller request, and
     * ticket/send with a client request.
     */
    @POST("rrpp/send_tickets")
    suspend fun sendTicketsBySeller(
        @Header(AUTH) accessToken: String,
        @Body request: SendTicketBySellerRequest,
    ): Resource<MessageResponse>

    /**
     * Client-side counterpart of sendTicketsBySeller, with its own request type and path.
     */
    @POST("ticket/send")
    suspend fun sendTicketByClient(
        @Header(AUTH) accessToken: String,
        @Body request: SendTicketByClientRequest,
    ): Resource<MessageResponse>

    /**
     * Lists the SentEntity records for one event.
     */
    @GET("rrpp/tickets_sent")
    suspend fun getSentTickets(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<List<SentEntity>>

    /**
     * Upload uses PUT on user/picture (singular), while listing and deleting use user/pictures.
     */
    @PUT("user/picture")
    suspend fun uploadUserPictures(
        @Header(AUTH) accessToken: String,
        @Body request: SendUserPictureRequest,
    ): Resource<PicturesOfUserEntitydata>

    /**
     * Returns a list of PicturesOfUserEntitydata, the same type a single upload returns.
     */
    @GET("user/pictures")
    suspend fun getUserPictures(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
    ): Resource<List<PicturesOfUserEntitydata>>

    /**
     * The picture is named by a query parameter on DELETE.
     */
    @DELETE("user/pictures")
    suspend fun deleteUserPicture(
        @Header(AUTH) accessToken: String,
        @Query("picture_id") pictureId: String,
    ): Resource<MessageResponse>

    /**
     * from and to are optional strings dropped when null; their format is whatever the caller
     * passes, since nothing here checks it.
     */
    @GET("sales")
    suspend fun sales(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
    ): Resource<SalesEntity>

    /**
     * Takes the same range parameters as sales, on rrpp/frees.
     */
    @GET("rrpp/frees")
    suspend fun getFreeStatistics(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
    ): Resource<FreesEntity>

    /**
     * The body is a bare list of strings, serialized directly with no wrapper object.
     */
    @POST("invite")
    suspend fun invite(
        @Header(AUTH) accessToken: String,
        @Body phoneNumbers: List<String>,
    ): Resource<MessageResponse>

    /**
     * Posts a CheckContactsRequest and returns the matching users.
     */
    @POST("check_contacts")
    suspend fun checkContacts(
        @Header(AUTH) accessToken: String,
        @Body request: CheckContactsRequest,
    ): Resource<List<ShortUserEntity>>

    /**
     * The legal texts need no token.
     */
    @GET("privacy")
    suspend fun getPrivacyPolicy(): Resource<LegalEntity>

    @GET("terms")
    suspend fun getTermsAndConditions(): Resource<LegalEntity>

    /**
     * help and feedback send the same HelpFeedbackRequest; only the path differs.
     */
    @POST("help")
    suspend fun help(
        @Header(AUTH) accessToken: String,
        @Body request: HelpFeedbackRequest,
    ): Resource<MessageResponse>

    /**
     * See help.
     */
    @POST("feedback")
    suspend fun feedback(
        @Header(AUTH) accessToken: String,
        @Body request: HelpFeedbackRequest,
    ): Resource<MessageResponse>

    /**
     * Posts a ChangePrivacyRequest and returns only a message.
     */
    @POST("user/privacy")
    suspend fun changePrivacy(
        @Header(AUTH) accessToken: String,
        @Body changePrivacyRequest: ChangePrivacyRequest,
    ): Resource<MessageResponse>

    /**
     * Sends nothing but the token, so the resulting setting is not chosen by any value from the
     * client.
     */
    @POST("user/toggle_has_notifications")
    suspend fun changeToggleHasNotifications(@Header(AUTH) accessToken: String): Resource<MessageResponse>

    /**
     * Needs no token.
     */
    @GET("country")
    suspend fun getCountries(): Resource<List<CountryEntity>>

    /**
     * likeNews and newsViewed share LikeViewedRequest and differ only in path.
     */
    @POST("news/like")
    suspend fun likeNews(
        @Header(AUTH) accessToken: String,
        @Body request: LikeViewedRequest,
    ): Resource<MessageResponse>

    /**
     * See likeNews.
     */
    @POST("news/viewed")
    suspend fun newsViewed(
        @Header(AUTH) accessToken: String,
        @Body request: LikeViewedRequest,
    ): Resource<MessageResponse>

    /**
     * A fixed list with no parameters besides the token.
     */
    @GET("news/home-section")
    suspend fun getHomeNews(@Header(AUTH) accessToken: String): Resource<List<NewsEntity>>

    /**
     * getNews and getNewsById share the news path. getNews filters by type and count, getNewsById
     * by news_id, and each null argument is left out of the query.
     */
    @GET("news")
    suspend fun getNews(
        @Header(AUTH) accessToken: String,
        @Query("type") type: String? = null,
        @Query("max_results") maxResults: Int? = null,
    ): Resource<List<NewsEntity>>

    /**
     * Returns a list even when a single news_id is given.
     */
    @GET("news")
    suspend fun getNewsById(
        @Header(AUTH) accessToken: String,
        @Query("news_id") newsId: String? = null,
    ): Resource<List<NewsEntity>>

    /**
     * Paginated like the event getComments, with news_id in place of event_id.
     */
    @GET("news/comment-paginated")
    suspend fun getNewsComments(
        @Header(AUTH) accessToken: String,
        @Query("news_id") newsId: String,
        @Query("comment_id") commentId: String,
        @Query("page") page: Int? = null,
    ): Resource<GetCommentsResponse>

    /**
     * Returns the created CommentEntity, like commentEvent.
     */
    @POST("news/comment")
    suspend fun commentNews(
        @Header(AUTH) accessToken: String,
        @Body request: CommentNewsRequest,
    ): Resource<CommentEntity>

    /**
     * Reports a news comment with the shared ReportRequest body.
     */
    @POST("news/comment/report")
    suspend fun reportNewsComment(
        @Header(AUTH) accessToken: String,
        @Body reportRequest: ReportRequest,
    ): Resource<MessageResponse>

    /**
     * type, page and limit are all required here, unlike most paged calls in this interface.
     */
    @GET("notifications")
    suspend fun notifications(
        @Header(AUTH) accessToken: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Resource<List<NotificationEntity>>

    /**
     * notificationRead returns a NotificationEntity, while notificationReadAll returns only a
     * message; both take NotificationReadRequest.
     */
    @POST("notifications/read")
    suspend fun notificationRead(
        @Header(AUTH) accessToken: String,
        @Body request: NotificationReadRequest,
    ): Resource<NotificationEntity>

    /**
     * See notificationRead.
     */
    @POST("notifications/read_all")
    suspend fun notificationReadAll(
        @Header(AUTH) accessToken: String,
        @Body request: NotificationReadRequest,
    ): Resource<MessageResponse>

    /**
     * Carries only the token; the answer is an UnreadNotificationResponse.
     */
    @GET("notifications/have_unread")
    suspend fun haveUnreadNotifications(@Header(AUTH) accessToken: String): Resource<UnreadNotificationResponse>

    /**
     * The eventId argument is sent as news_id.
     */
    @GET("news/friends_views")
    suspend fun getNewsFriendsViews(
        @Header(AUTH) accessToken: String,
        @Query("news_id") eventId: String,
        @Query("page") page: Int,
    ): Resource<List<ShortUserEntity>>

    /**
     * The eventId argument is sent as news_id here too.
     */
    @GET("news/friends_like")
    suspend fun getNewsFriendsLike(
        @Header(AUTH) accessToken: String,
        @Query("news_id") eventId: String,
        @Query("page") page: Int,
    ): Resource<List<ShortUserEntity>>

    /**
     * Paged list of users attending the event.
     */
    @GET("event/friends_attend")
    suspend fun getFriendsAttend(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("page") page: Int,
    ): Resource<List<ShortUserEntity>>

    /**
     * Unlike the other friends lists, this one takes no page.
     */
    @GET("event/friends_attended")
    suspend fun getFriendsAttended(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<List<ShortUserEntity>>

    /**
     * Paged by a required page number.
     */
    @GET("event/friends_with_ticket")
    suspend fun getFriendsWithTicket(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
        @Query("page") page: Int,
    ): Resource<List<ShortUserEntity>>

    /**
     * date is passed as given, with no format enforced by this interface.
     */
    @GET("calendar_event")
    suspend fun getCalendarEvent(
        @Header(AUTH) accessToken: String,
        @Query("date") date: String,
        @Query("page") page: Int,
    ): Resource<List<CalendarEventEntity>>

    /**
     * The query string is URL-encoded into the query parameter.
     */
    @GET("search")
    suspend fun search(
        @Header(AUTH) accessToken: String,
        @Query("query") query: String,
    ): Resource<SearchResponse>

    /**
     * The picture id goes in the path, and the comment text travels in a CommentPictureRequest
     * body.
     */
    @POST("user/pictures/{pictureId}/comments")
    suspend fun commentPicture(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
        @Body comment: CommentPictureRequest,
    ): Resource<PictureCommentResponse>

    /**
     * Returns StatusLikePicture entries for the picture in the path.
     */
    @GET("user/pictures/{pictureId}/likes")
    suspend fun getPictureLikers(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
    ): Resource<List<StatusLikePicture>>

    /**
     * The reply is untyped Any, so callers get no structured like state back from this call.
     */
    @POST("user/pictures/{pictureId}/likes")
    suspend fun togglePictureLike(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
    ): Resource<Any>

    /**
     * Posts a RegisterDeviceTokenRequest alongside the access token.
     */
    @POST("register_device_token")
    suspend fun registerDeviceToken(
        @Header(AUTH) accessToken: String,
        @Body request: RegisterDeviceTokenRequest,
    ): Resource<MessageResponse>

    /**
     * The reply is untyped Any.
     */
    @POST("send_notifications")
    suspend fun sendNotifications(
        @Header(AUTH) accessToken: String,
        @Body request: SendPushRequest,
    ): Resource<Any>

    /**
     * Carries only the token and returns a ServerTimeResponse.
     */
    @GET("user/time")
    suspend fun getServerTime(
        @Header(AUTH) accessToken: String,
    ): Resource<ServerTimeResponse>

    /**
     * Lists ShortOrderTicketEntity rows for one event.
     */
    @GET("manage_tickets")
    suspend fun getTicketsToManage(
        @Header(AUTH) accessToken: String,
        @Query("event_id") eventId: String,
    ): Resource<List<ShortOrderTicketEntity>>

    /**
     * Posts an EditTicketRequest to ticket; the reply is only a message.
     */
    @POST("ticket")
    suspend fun editTicket(
        @Header(AUTH) accessToken: String,
        @Body request: EditTicketRequest,
    ): Resource<MessageResponse>

    /**
     * Posts a CancelSendTicketRequest to ticket/remove_invitation; the reply is only a message.
     */
    @POST("ticket/remove_invitation")
    suspend fun cancelSendTicket(
        @Header(AUTH) accessToken: String,
        @Body request: CancelSendTicketRequest,
    ): Resource<MessageResponse>

    /**
     * Returns a MintResponse.
     */
    @POST("ticket/mint")
    suspend fun mint(
        @Header(AUTH) accessToken: String,
        @Body request: MintRequest,
    ): Resource<MintResponse>

    /**
     * The path placeholder is event_id and is filled from eventId.
     */
    @GET("ticket/available-tickets/{event_id}")
    suspend fun getAvailableTickets(
        @Header(AUTH) accessToken: String,
        @Path("event_id") eventId: String,
    ): Resource<List<AvailableTickets>>

    /**
     * Sends several tickets in one SendMultipleTicketsRequest and gets a SendTicketsResponse.
     */
    @POST("ticket/send-multiple")
    suspend fun postMultipleTickets(
        @Header(AUTH) accessToken: String,
        @Body ticketsPayload: SendMultipleTicketsRequest,
    ): Resource<SendTicketsResponse>

    /**
     * Returns a FirebaseTokenResponse for the caller identified by the access token.
     */
    @GET("generate_token")
    suspend fun generateFirebaseToken(
        @Header(AUTH) accessToken: String,
    ): Resource<FirebaseTokenResponse>

    /**
     * Favourite artists are read with GET, added with POST, which returns the artist list, and
     * removed with DELETE by artist_id, all on user/favorite_artist.
     */
    @GET("user/favorite_artist")
    suspend fun getFavouriteArtists(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
    ): Resource<List<ArtistEntity>>

    /**
     * See getFavouriteArtists.
     */
    @POST("user/favorite_artist")
    suspend fun setFavouriteArtist(
        @Header(AUTH) accessToken: String,
        @Body favoriteArtistsRequest: FavoriteArtistsRequest,
    ): Resource<List<ArtistEntity>>

    /**
     * See getFavouriteArtists.
     */
    @DELETE("user/favorite_artist")
    suspend fun removeFavouriteArtist(
        @Header(AUTH) accessToken: String,
        @Query("artist_id") artistId: String,
    ): Resource<MessageResponse>

    /**
     * Read-only list of users for the given user_id.
     */
    @GET("user/favorite_sellers")
    suspend fun getFavouriteSellers(
        @Header(AUTH) accessToken: String,
        @Query("user_id") userId: String,
    ): Resource<List<ShortUserEntity>>

    /**
     * type defaults to null and is then omitted from the query.
     */
    @GET("purchase/grouped")
    suspend fun getGroupedPurchases(
        @Header(AUTH) accessToken: String,
        @Query("type") type: String? = null,
    ): Resource<List<UserPurchasedTickets>>

    /**
     * Requests user/basic_info with a picture_id and returns a PictureProfileResponse.
     */
    @GET("user/basic_info")
    suspend fun getPictureProfile(
        @Header(AUTH) accessToken: String,
        @Query("picture_id") pictureId: String,
    ): Resource<PictureProfileResponse>

    /**
     * Both search and userId are required.
     */
    @GET("user/mentions")
    suspend fun getMentions(
        @Header(AUTH) accessToken: String,
        @Query("search") search: String,
        @Query("user_id") userId: String,
    ): Resource<List<ShortUserEntity>>

    /**
     * Event pictures are uploaded with PUT, like user pictures.
     */
    @PUT("event/picture")
    suspend fun uploadEventPicture(
        @Header(AUTH) accessToken: String,
        @Body request: EventPictureRequest,
    ): Resource<EventPictureEntity>

    /**
     * News, picture and event comments each have a likes route of the same shape, where GET
     * returns GetLikesResponse and POST returns ToggleLikeResponse; only the prefix differs.
     */
    @GET("news-comments/{commentId}/likes")
    suspend fun getNewsLikes(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
    ): Resource<GetLikesResponse>

    /**
     * See getNewsLikes.
     */
    @POST("news-comments/{commentId}/likes")
    suspend fun toggleLikeCommentNews(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
    ): Resource<ToggleLikeResponse>

    /**
     * See getNewsLikes.
     */
    @GET("picture-comments/{commentId}/likes")
    suspend fun getPictureLikes(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
    ): Resource<GetLikesResponse>

    /**
     * See getNewsLikes.
     */
    @POST("picture-comments/{commentId}/likes")
    suspend fun toggleLikeCommentPicture(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
    ): Resource<ToggleLikeResponse>

    /**
     * The comment id is in the path with a ReportPictureRequest body; the reply is untyped Any.
     */
    @POST("picture-comments/{commentId}/reports")
    suspend fun reportPictureComment(
        @Header(AUTH) accessToken: String,
        @Path("commentId") commentId: String,
        @Body reportRequest: ReportPictureRequest,
    ): Resource<Any>

    /**
     * Second reportPicture overload: the picture id goes in the path with a ReportPictureRequest
     * body, and the reply is untyped Any.
     */
    @POST("user/pictures/{pictureId}/report")
    suspend fun reportPicture(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
        @Body reportRequest: ReportPictureRequest,
    ): Resource<Any>

    /**
     * The path ends in a slash after the id, and Retrofit keeps that slash in the URL.
     */
    @PUT("user/pictures/{id}/")
    suspend fun updateUserPictures(
        @Header(AUTH) accessToken: String,
        @Path("id") id: String,
        @Body request: ChangeDescpictureRequest,
    ): Resource<UserPictureEntity>

    /**
     * Needs no token. With userId null the query is dropped, and the request then matches
     * getAllLabels exactly.
     */
    @GET("label")
    suspend fun getLabels(@Query("user_id") userId: String? = null): Resource<List<LabelEntity>>

    /**
     * The same GET label request as getLabels(null).
     */
    @GET("label")
    suspend fun getAllLabels(): Resource<List<LabelEntity>>
    /**
     * comment_id is required; page is dropped when null.
     */
    @GET("user/pictures/{pictureId}/comments-paginated")
    suspend fun getPictureComments(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
        @Query("comment_id") commentId: String,
        @Query("page") page: Int? = null,
    ): Resource<GetPictureCommentsResponse>

    /**
     * Returns one PicturesOfUserEntitydata, the type the user picture list holds.
     */
    @GET("user/pictures/{pictureId}")
    suspend fun getPictureDetail(
        @Header(AUTH) accessToken: String,
        @Path("pictureId") id: String,
    ): Resource<PicturesOfUserEntitydata>

}
