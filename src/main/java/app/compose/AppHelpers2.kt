/*
 * Builds the Compose content of the profile-edit, login and registration screens, and handles
 * subtitle files for playback: it resolves a Uri to a display name or file path, copies or
 * downloads text into an app cache folder as UTF-8, detects a stream's charset and formats
 * durations. All members live in the companion object, so callers need no instance. The
 * composables keep field text in local Compose state and report input through the lambdas they are
 * given. LoginContent and RegisterContent both end with the shared row drawn by get. detectCharset
 * reads and closes the stream it is given, so copyUriToCache and downloadToCache each open their
 * own stream, take the charset as a parameter, and write through getSubtitlesDir and fileInDir.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanterex.R
import app.profile.ProfileUiState
import app.profile.PasswordChangeFields
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.components.AppButton
import app.ui.components.LabeledTextArea
import app.ui.components.LabeledTextField
import app.ui.components.OutlinedInputField
import app.ui.modifier.pressClickable
import coil.compose.rememberAsyncImagePainter
import io.ktor.utils.io.write
import org.mozilla.universalchardet.UniversalDetector
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.RectangleShape
import app.theme.ScreenBackground
import app.login.AuthCardContent
import app.login.LoginTab
import app.login.RegisterSubmitAction

/**
 * Helpers of the profile and login screens and of the player's subtitle files. The decompiled
 * class's library parts are in AppHelpers2OutOfBuild.kt, out of the build.
 */
abstract class AppHelpers2 {
    companion object {
        const val reservedA: Int = 0
        const val reservedB: Int = 0
        const val reservedC: Int = 0
        const val reservedD: Int = 0
        const val reservedE: Int = 0

        @JvmField
        var closeIconCache: ImageVector? = null

        /**
         * Draws a clickable row holding an upside-down emoji icon next to link-coloured text. The
         * whole row, not just the text, calls onClick through pressClickable. LoginContent and
         * RegisterContent call it as get(onClick) to place the row at the bottom of their forms.
         */
        @Composable
        @JvmStatic
        operator fun get(onClick: () -> Unit) {
            Row(
                modifier = Modifier.pressClickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon sits on a 20%-alpha surface circle with 2 dp of padding and is turned
                // 180 degrees, so the drawable appears upside down.
                Icon(
                    painter = painterResource(id = R.drawable.ic_emoji_emotions),
                    contentDescription = "",
                    modifier = Modifier
                        .background(AppColors.Surface.copy(alpha = 0.2f), CircleShape)
                        .padding(2.dp)
                        .rotate(180f),
                    tint = AppColors.Accent
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.huggingface_platform),
                    color = AppColors.LinkText,
                    style = AppTypography.bodyMedium
                )
            }
        }

        /**
         * The vector is built lazily. The first read constructs it and stores it in
         * closeIconCache, and later reads return that same instance without rebuilding it.
         */
        @JvmStatic
        val CloseIcon: ImageVector
            /**
             * ImageVector for the Close icon (M19,6.41L17.59,5L12,10.59L6.41,5L5,6.41L10.59,12L5,17.59L6.41,19L12,13.41L17.59,19L19,17.59L13.41,12Z).
             */
            get() {
                // Return the cached instance if it's already built.
                closeIconCache?.let { return it }

                // The 24 dp default size matches the 24-unit viewport, so one path unit draws as
                // one dp at default size; a larger Modifier.size scales the whole path in
                // proportion.
                val builder = ImageVector.Builder(
                    name = "Filled.Close",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                )

                // Black is only the vector's own fill colour; an Icon that draws it with a tint
                // replaces that colour.
                builder.path(fill = SolidColor(Color.Black)) {
                    // A single closed outline of twelve points traces both diagonal bars of the
                    // cross, so one fill covers the whole glyph. The outline alternates between
                    // outer corner points near (5,5) and (19,19) and inner points 1.41 units from
                    // the centre (12,12).
                    moveTo(19f, 6.41f)
                    lineTo(17.59f, 5f)
                    lineTo(12f, 10.59f)
                    lineTo(6.41f, 5f)
                    lineTo(5f, 6.41f)
                    lineTo(10.59f, 12f)
                    lineTo(5f, 17.59f)
                    lineTo(6.41f, 19f)
                    lineTo(12f, 13.41f)
                    lineTo(17.59f, 19f)
                    lineTo(19f, 17.59f)
                    lineTo(13.41f, 12f)
                    close()
                }

                // Cache the result and return it.
                return builder.build().also { closeIconCache = it }
            }

        /**
         * Returns the name under which a picked file is saved. file: Uris take the last segment of
         * the Uri string. Other Uris ask the content resolver for the display-name column; when
         * that gives nothing, the method falls back to the Uri's last path segment and finally to
         * an empty string.
         */
        @JvmStatic
        fun getFileName(context: Context, uri: Uri): String {
            // The scheme is compared case-insensitively. A null scheme fails the check and goes to
            // the resolver branch.
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                return File(uri.toString()).name
            } else {
                // For content URIs, query the content resolver.
                val OpenableColumns_DISPLAY_NAME = "_display_name"
                // The projection asks only for the display-name column, the same column name as
                // OpenableColumns.DISPLAY_NAME.
                val projection: Array<String?> = arrayOf<String?>(OpenableColumns_DISPLAY_NAME)
                var fileName: String? = null
                // use closes the cursor after reading and also accepts a null cursor, in which
                // case fileName stays null and the fallback chain below decides the result.
                try {
                    context.getContentResolver().query(uri, projection, null, null, null)
                        .use { cursor ->
                            if (cursor != null && cursor.moveToFirst()) {
                                // getColumnIndexOrThrow throws when the provider lacks the column,
                                // and the catch below sends that case to the fallback as well.
                                val nameIndex: Int = cursor.getColumnIndexOrThrow(
                                    OpenableColumns_DISPLAY_NAME
                                )
                                // Only the first row is read. A null string from the provider is
                                // handled by the fallback chain the same way as a missing row.
                                fileName = cursor.getString(nameIndex)
                            }
                        }
                } catch (e: Exception) {
                    // In case of a security exception or other issue, fall back to the last path segment.
                }
                // If the cursor approach fails, use the last path segment as a last resort.
                return fileName ?: uri.lastPathSegment ?: ""
            }
        }

        /**
         * Tries to turn a Uri into an absolute file-system path and returns null when none is
         * found. Document Uris are matched by provider authority, plain content Uris go through
         * the data-column query, and file Uris return their path. Any other scheme, or a document
         * Uri from an unlisted authority, returns null.
         */
        @JvmStatic
        fun getFilePathFromUri(context: Context, uri: Uri): String? {
            var filePath: String? = null
            // These literals equal ContentResolver.SCHEME_CONTENT and ContentResolver.SCHEME_FILE.
            val ContentResolver_SCHEME_CONTENT = "content"
            val ContentResolver_SCHEME_FILE = "file"

            // Handle document URIs (e.g., from file picker, gallery).
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if ("com.android.externalstorage.documents" == uri.getAuthority()) {
                    // External-storage document ids have the form volume:relative/path, so
                    // primary:Movies/a.srt splits into [primary, Movies/a.srt].
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // dropLastWhile removes trailing empty pieces, so a trailing colon leaves no
                    // empty last element.
                    val split: Array<String> = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val type = split[0]
                    // Only the primary volume is mapped to a path. Ids on other volumes leave
                    // filePath null, and that null is returned at the end.
                    if ("primary".equals(type, ignoreCase = true)) {
                        // For example, primary:Movies/a.srt becomes the external storage root
                        // followed by /Movies/a.srt.
                        filePath = Environment.getExternalStorageDirectory().getPath() + "/" + split[1]
                    }
                } else if ("com.android.providers.downloads.documents" == uri.getAuthority()) {
                    val id: String = DocumentsContract.getDocumentId(uri)
                    // Only purely numeric download ids are turned into a content Uri. Other ids
                    // fall through, and the method returns null.
                    if (TextUtils.isDigitsOnly(id)) {
                        try {
                            val contentUri: Uri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), id.toLong()
                            )
                            return queryDataColumn(context, contentUri, null, null)
                        } catch (e: Exception) {
                            // A digit string too long for a Long makes toLong throw. That lands
                            // here and ends the lookup with null instead of trying another branch.
                            return null
                        }
                    }
                } else if ("com.android.providers.media.documents" == uri.getAuthority()) {
                    // Media document ids have the form type:rowId, as in image:42. The type picks
                    // the MediaStore table, and the row id becomes the query argument.
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    val split: Array<String> = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null
                    // Only the image, video and audio types map to a table. Any other type leaves
                    // contentUri null, and the method returns null.
                    when (type) {
                        "image" -> contentUri =
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI

                        "video" -> contentUri =
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

                        "audio" -> contentUri =
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    // Selects the single row whose _id equals the id part, so image:42 queries the
                    // images table with _id=42.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf<String?>(split[1])
                    if (contentUri != null) {
                        return queryDataColumn(context, contentUri, selection, selectionArgs)
                    }
                }
            } else if (ContentResolver_SCHEME_CONTENT.equals(uri.getScheme(), ignoreCase = true)) {
                // Picker Uris are matched by a substring anywhere in the Uri string, and this
                // check runs before the authority check below.
                if (uri.toString().contains("com.android.providers.media.photopicker") || uri.toString()
                        .contains("com.google.android.apps.photos.cloudpicker")
                ) {
                    // Picker URIs have no local file path
                    return null
                }

                // For this photos provider authority, the last path segment is returned as it is,
                // without querying the resolver.
                if ("com.google.android.apps.photos.content" == uri.getAuthority()) {
                    return uri.getLastPathSegment()
                }
                // Every other content Uri is looked up through its data column. The result is null
                // when the provider has no such column or no matching row.
                filePath = queryDataColumn(context, uri, null, null)
            } else if (ContentResolver_SCHEME_FILE.equals(uri.getScheme(), ignoreCase = true)) {
                // For file Uris, the decoded path is returned directly.
                filePath = uri.getPath()
            }
            return filePath
        }

        /**
         * A specialized query to get the _data column, which often contains a file path.
         */
        @JvmStatic
        fun queryDataColumn(
            context: Context,
            uri: Uri,
            selection: String?,
            selectionArgs: Array<String?>?
        ): String? {
            // This column name matches MediaStore.MediaColumns.DATA, and it is the only column
            // requested.
            val Images_Media_DATA = "_data"
            val projection: Array<String?> = arrayOf<String?>(Images_Media_DATA)
            // ?.use skips the block when the resolver returns a null cursor. The return inside use
            // still closes the cursor, because use is inline and closes it in a finally block.
            try {
                context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex: Int = cursor.getColumnIndexOrThrow(Images_Media_DATA)
                            // Returns the first matching row's value, which may itself be null;
                            // later rows are ignored.
                            return cursor.getString(columnIndex)
                        }
                    }
            } catch (e: Exception) {
                // Individual query failed, will return null below
            }
            // Reached when the cursor is null, has no rows, or the query or the column lookup
            // threw.
            return null
        }

        /**
         * Returns the subtitles folder inside the app's cache directory and creates it on first
         * use. Both copy methods write their output here.
         */
        @JvmStatic
        fun getSubtitlesDir(context: Context): File {
            val cacheDir: File = context.getCacheDir()
            val subtitlesDir = File(cacheDir, "subtitles")
            // mkdir creates only this one level, and getCacheDir returns a directory that already
            // exists, so the parent is present.
            if (!subtitlesDir.exists()) {
                subtitlesDir.mkdir()
            }
            return subtitlesDir
        }

        /**
         * Draws the scrollable edit-profile form from uiState and reports each edit through the
         * matching callback. It keeps no copy of the profile values, so every field shows whatever
         * uiState holds on the next recomposition. The only local state is the password section's
         * open or closed flag.
         */
        @Composable
        @JvmStatic
        fun EditProfileContent(
            uiState: ProfileUiState,
            modifier: Modifier = Modifier,
            onNameValueChange: (String) -> Unit,
            onLastNameValueChange: (String) -> Unit,
            onUsernameValueChange: (String) -> Unit,
            onDisplayNameValueChange: (String) -> Unit,
            onEmailValueChange: (String) -> Unit,
            onCityValueChange: (String) -> Unit,
            onPhoneNumberValueChange: (String) -> Unit,
            onTypeValueChange: (String) -> Unit,
            onUriValueChange: (Uri?) -> Unit,
            onBioValueChange: (String) -> Unit,
            onOldPasswordValueChange: (String) -> Unit,
            onPassword1ValueChange: (String) -> Unit,
            onPassword2ValueChange: (String) -> Unit,
            onSaveChangesClick: () -> Unit,
        ) {
            // The outer column scrolls, so the whole form, including the expanded password
            // section, stays reachable on short screens.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.BackgroundBrush)
                    .verticalScroll(rememberScrollState(), true)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.edit_profile),
                    color = AppColors.Content,
                    style = AppTypography.titleLarge
                )
                // The inner column draws the fields on a rounded card background with 20 dp
                // between groups.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.CardBackground, RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // GetContent opens the system content picker. The chosen Uri, or null when the
                    // user cancels, goes straight to onUriValueChange.
                    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                        onUriValueChange(uri)
                    }
                    Image(
                        painter = rememberAsyncImagePainter(uiState.uri ?: uiState.url),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(180.dp)
                            .shadow(16.dp, CircleShape)
                            .clip(CircleShape)
                            .border(2.dp, AppColors.Content, CircleShape)
                            .pressClickable { launcher.launch("image/*") }
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.username_profile), color = AppColors.Content, style = AppTypography.bodyLarge)
                        // Username is shown read-only, as are the email and user-type fields
                        // below.
                        LabeledTextField(
                            value = uiState.username,
                            onValueChange = onUsernameValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.username_profile),
                            leadingIcon = R.drawable.ic_person,
                            readOnly = true
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.real_name), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.name,
                            onValueChange = onNameValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.real_name),
                            leadingIcon = R.drawable.ic_person
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.last_name), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.lastName,
                            onValueChange = onLastNameValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.last_name),
                            leadingIcon = R.drawable.ic_person
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.email), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.email,
                            onValueChange = onEmailValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.email),
                            leadingIcon = R.drawable.ic_email,
                            readOnly = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.display_name), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.displayName,
                            onValueChange = onDisplayNameValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.display_name),
                            leadingIcon = R.drawable.ic_person
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.city), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.city,
                            onValueChange = onCityValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.city),
                            leadingIcon = R.drawable.ic_city
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.phone), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.phoneNumber,
                            onValueChange = onPhoneNumberValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.phone),
                            leadingIcon = R.drawable.ic_phone,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.user_type), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextField(
                            value = uiState.type,
                            onValueChange = onTypeValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            placeholder = stringResource(R.string.user_type),
                            leadingIcon = R.drawable.ic_phone,
                            readOnly = true
                        )
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(stringResource(R.string.bio), color = AppColors.Content, style = AppTypography.bodyLarge)
                        LabeledTextArea(
                            value = uiState.bio,
                            onValueChange = onBioValueChange,
                            modifier = Modifier.fillMaxWidth(),
                            minLines = 5,
                            maxLines = 5,
                            placeholder = stringResource(R.string.bio),
                            contentAlignment = Alignment.TopStart
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // Uses remember, not rememberSaveable, so the password section closes again
                    // after the activity is recreated.
                    val expanded = remember { mutableStateOf(false) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.TextPrimary.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                            .pressClickable { expanded.value = !expanded.value }
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(stringResource(R.string.change_password), color = AppColors.Content, style = AppTypography.bodyLarge)
                        // The arrow is drawn at 90 degrees while the section is closed and at 360
                        // degrees while it is open; 360 looks the same as no rotation.
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_expand),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(if (expanded.value) 360f else 90f),
                            tint = AppColors.Content
                        )
                    }
                    // The old and new password fields animate in and out with the expanded flag.
                    // Their values still come from uiState and leave through the three password
                    // callbacks.
                    AnimatedVisibility(visible = expanded.value) {
                        PasswordChangeFields(
                            uiState,
                            onOldPasswordValueChange,
                            onPassword1ValueChange,
                            onPassword2ValueChange
                        )
                    }
                    // isLoading mirrors uiState.loading, and the click only forwards to
                    // onSaveChangesClick.
                    AppButton(
                        text = stringResource(R.string.save),
                        modifier = Modifier,
                        isLoading = uiState.loading,
                        cornerRadius = 24.dp,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                        textStyle = AppTypography.labelLarge.copy(textAlign = TextAlign.Center),
                        containerColor = AppColors.ButtonBackground,
                        contentColor = AppColors.Content,
                        onClick = { onSaveChangesClick() }
                    )
                }
            }
        }

        /**
         * Draws the login form. Username, password and captcha text live in local remembered
         * state, and only the login button passes them out, together, through onLoginClick in the
         * order username, password, captcha.
         */
        @Composable
        @JvmStatic
        fun LoginContent(
            isLoading: Boolean,
            securityText: String,
            onRefreshClick: () -> Unit,
            onForgotPasswordClick: () -> Unit,
            onClick: () -> Unit,
            onLoginClick: (String, String, String) -> Unit,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 12.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // remember keeps the typed text across recompositions but not across activity
                // recreation, unlike the rememberSaveable fields in RegisterContent.
                val username = remember { mutableStateOf("") }
                val password = remember { mutableStateOf("") }
                OutlinedInputField(
                    value = username.value,
                    onValueChange = { username.value = it },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = stringResource(R.string.username),
                    leadingIcon = R.drawable.ic_user
                )
                // PasswordVisualTransformation only masks what is shown on screen; password.value
                // still holds the plain text.
                OutlinedInputField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier.fillMaxWidth(1f),
                    placeholder = stringResource(R.string.password),
                    leadingIcon = R.drawable.ic_lock,
                    visualTransformation = PasswordVisualTransformation()
                )
                val captcha = remember { mutableStateOf("") }
                // The captcha block shows securityText exactly as the caller passes it. It also
                // holds an input limited to 60–110 dp wide and 36 dp high, and a refresh button
                // that only calls onRefreshClick.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .background(AppColors.Surface.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painter = painterResource(R.drawable.ic_shield), contentDescription = "", tint = AppColors.OnAccent)
                    Text(
                        text = securityText,
                        color = AppColors.TextPrimary,
                        style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    OutlinedInputField(
                        value = captcha.value,
                        onValueChange = { captcha.value = it },
                        modifier = Modifier
                            .widthIn(60.dp, 110.dp)
                            .heightIn(max = 36.dp),
                        shape = RoundedCornerShape(36.dp),
                        placeholder = stringResource(R.string.captcha),
                        contentPadding = PaddingValues(4.dp, 4.dp, 4.dp, 4.dp),
                        containerColor = AppColors.Surface.copy(alpha = 0.8f),
                        textStyle = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    Icon(
                        imageVector = Icons.Filled.Refresh,
                        contentDescription = "",
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(AppColors.Accent, RoundedCornerShape(10.dp))
                            .pressClickable { onRefreshClick() }
                            .padding(8.dp),
                        tint = AppColors.OnAccent
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.forgot_password),
                        modifier = Modifier.pressClickable { onForgotPasswordClick() },
                        color = AppColors.LinkText,
                        style = AppTypography.bodyMedium
                    )
                    // context is read here only to key the remembered click lambda below.
                    val context = LocalContext.current
                    // The click lambda is remembered per context and onLoginClick, yet it still
                    // sends the current text. It reads the three state holders when clicked
                    // instead of capturing their values when it is created.
                    AppButton(
                        text = stringResource(R.string.login_button),
                        modifier = Modifier,
                        isLoading = isLoading,
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 6.dp),
                        textStyle = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                        containerColor = AppColors.OnAccent,
                        contentColor = AppColors.Accent,
                        onClick = remember(context, onLoginClick) {
                            { onLoginClick(username.value, password.value, captcha.value) }
                        }
                    )
                }
                get(onClick)
            }
        }

        /**
         * Draws the full-screen auth screen: a centred, scrollable card whose content
         * AuthCardContent draws from the selected tab and the callbacks, which are all passed
         * through unchanged. The caller's modifier is applied to the card, not to the outer box.
         */
        @Composable
        @JvmStatic
        fun AuthScreen(
            securityText: String,
            mbtiResultType: String?,
            modifier: Modifier = Modifier,
            isLoading: Boolean,
            onRefreshClick: () -> Unit,
            onClick: () -> Unit,
            onStartMbtiTetsClick: (String) -> Unit,
            onRegisterClick: Function7<String, String, String, String, String, String, String, Unit>,
            onForgotPasswordClick: () -> Unit,
            onLoginClick: (String, String, String) -> Unit,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ScreenBackground, RectangleShape)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Starts on the register tab and, because it uses remember, returns to that tab
                // after recreation. The MutableState itself, not its value, is handed to
                // AuthCardContent.
                val selectedTab = remember { mutableStateOf(LoginTab.Register) }
                // The verticalScroll sits on the card, so long content scrolls inside the centred
                // card while the screen background stays in place.
                Card(
                    modifier = modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(1f)
                        .verticalScroll(rememberScrollState(), true),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = AppColors.Accent.copy(alpha = 0.1f))
                ) {
                    // Arguments are passed by position. onRefreshClick, onForgotPasswordClick and
                    // onClick share the type () -> Unit, so swapping any two of them would still
                    // compile; the order must match AuthCardContent's parameters.
                    AuthCardContent(
                        selectedTab,
                        isLoading,
                        securityText,
                        onRefreshClick,
                        onForgotPasswordClick,
                        onClick,
                        onLoginClick,
                        mbtiResultType,
                        onStartMbtiTetsClick,
                        onRegisterClick
                    )
                }
            }
        }

        /**
         * Draws the registration form. Every field is kept with rememberSaveable, so typed text,
         * the gender choice and the captcha survive activity recreation. Values leave this
         * composable only through onStartMbtiTetsClick and the register button's action.
         */
        @Composable
        @JvmStatic
        fun RegisterContent(
            isLoading: Boolean,
            securityText: String,
            mbtiResultType: String?,
            onRefreshClick: () -> Unit,
            onClick: () -> Unit,
            onStartMbtiTetsClick: (String) -> Unit,
            onRegisterClick: Function7<String, String, String, String, String, String, String, Unit>,
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // These saveable values are written by the MBTI button on each press: mbtiType is
                // cleared and mbtiVisible is set to true.
                val mbtiType = rememberSaveable { mutableStateOf("") }
                val mbtiVisible = rememberSaveable { mutableStateOf(false) }
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val username = rememberSaveable { mutableStateOf("") }
                    val password = rememberSaveable { mutableStateOf("") }
                    val email = rememberSaveable { mutableStateOf("") }
                    OutlinedInputField(
                        value = username.value,
                        onValueChange = { username.value = it },
                        modifier = Modifier.fillMaxWidth(1f),
                        placeholder = stringResource(R.string.username_register),
                        leadingIcon = R.drawable.ic_user
                    )
                    OutlinedInputField(
                        value = email.value,
                        onValueChange = { email.value = it },
                        modifier = Modifier.fillMaxWidth(1f),
                        placeholder = stringResource(R.string.email),
                        leadingIcon = R.drawable.ic_mail
                    )
                    OutlinedInputField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        modifier = Modifier.fillMaxWidth(1f),
                        placeholder = stringResource(R.string.password),
                        leadingIcon = R.drawable.ic_lock,
                        visualTransformation = PasswordVisualTransformation()
                    )
                    val confirmPassword = rememberSaveable { mutableStateOf("") }
                    OutlinedInputField(
                        value = confirmPassword.value,
                        onValueChange = { confirmPassword.value = it },
                        modifier = Modifier.fillMaxWidth(1f),
                        placeholder = stringResource(R.string.password_confirm),
                        leadingIcon = R.drawable.ic_lock,
                        visualTransformation = PasswordVisualTransformation()
                    )
                    // A single Boolean backs both radio buttons, so exactly one of them is
                    // selected. true selects the first option and is the default.
                    val isMale = rememberSaveable { mutableStateOf(true) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .background(AppColors.Surface.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.gender), color = AppColors.LinkText, style = AppTypography.bodyMedium)
                        // selectableGroup marks the two radio buttons as one group for
                        // accessibility services.
                        Row(
                            modifier = Modifier.semantics { selectableGroup() },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(selected = isMale.value, onClick = { isMale.value = true })
                            Text(
                                text = stringResource(R.string.male),
                                color = AppColors.PrimaryOption,
                                style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                            )
                            RadioButton(selected = !isMale.value, onClick = { isMale.value = false })
                            Text(
                                text = stringResource(R.string.female),
                                color = AppColors.SecondaryOption,
                                style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                            )
                        }
                    }
                    AnimatedVisibility(visible = mbtiResultType != null) {
                        // orEmpty keeps the exit animation from failing after mbtiResultType turns
                        // null. The text is blank while it fades out.
                        Text(text = mbtiResultType.orEmpty())
                    }
                    // Each press passes one of two fixed strings to onStartMbtiTetsClick, the
                    // first when isMale is true. mbtiResultType is a separate parameter and is not
                    // set here.
                    AppButton(
                        text = stringResource(R.string.start_mbti),
                        modifier = Modifier.fillMaxWidth(1f),
                        fillMaxWidth = true,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                        containerColor = AppColors.OnAccent,
                        contentColor = AppColors.Accent,
                        onClick = {
                            mbtiType.value = ""
                            mbtiVisible.value = true
                            onStartMbtiTetsClick(if (isMale.value) "مرد" else "زن")
                        }
                    )
                    // This is the same captcha block as in LoginContent, except that its text is
                    // saveable.
                    val captcha = rememberSaveable { mutableStateOf("") }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .background(AppColors.Surface.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(painter = painterResource(R.drawable.ic_shield), contentDescription = "", tint = AppColors.OnAccent)
                        Text(
                            text = securityText,
                            color = AppColors.TextPrimary,
                            style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                        )
                        OutlinedInputField(
                            value = captcha.value,
                            onValueChange = { captcha.value = it },
                            modifier = Modifier
                                .widthIn(60.dp, 110.dp)
                                .heightIn(max = 36.dp),
                            shape = RoundedCornerShape(36.dp),
                            placeholder = stringResource(R.string.captcha),
                            contentPadding = PaddingValues(4.dp, 4.dp, 4.dp, 4.dp),
                            containerColor = AppColors.Surface.copy(alpha = 0.8f),
                            textStyle = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                        )
                        Icon(
                            imageVector = Icons.Filled.Refresh,
                            contentDescription = "",
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .background(AppColors.Accent, RoundedCornerShape(10.dp))
                                .pressClickable { onRefreshClick() }
                                .padding(8.dp),
                            tint = AppColors.OnAccent
                        )
                    }
                    // context is passed into the submit action and also keys the remembered
                    // lambda.
                    val context = LocalContext.current
                    // The click action is rebuilt only when mbtiResultType, context or
                    // onRegisterClick changes. It receives the MutableState holders rather than
                    // their current strings, so keystrokes typed since it was built do not make it
                    // stale.
                    AppButton(
                        text = stringResource(R.string.register),
                        modifier = Modifier.fillMaxWidth(1f),
                        isLoading = isLoading,
                        fillMaxWidth = true,
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        textStyle = AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
                        containerColor = AppColors.OnAccent,
                        contentColor = AppColors.Accent,
                        onClick = remember(mbtiResultType, context, onRegisterClick) {
                            // Arguments are passed by position. username, email, password, captcha
                            // and confirmPassword are all MutableState<String>, so their order
                            // must match RegisterSubmitAction's parameters. The result is cast to
                            // () -> Unit for AppButton.
                            RegisterSubmitAction(
                                    mbtiResultType,
                                    context,
                                    onRegisterClick,
                                    username,
                                    email,
                                    password,
                                    captcha,
                                    confirmPassword,
                                    isMale
                            ) as () -> Unit
                        }
                    )
                    get(onClick)
                }
            }
        }

        /**
         * Resolves fileName inside dir and throws IOException unless the canonical result sits
         * directly in dir. Only the last name component of fileName is kept, so subs/a.srt becomes
         * dir/a.srt.
         */
        @Throws(IOException::class)
        private fun fileInDir(dir: File, fileName: String): File {
            val file = File(dir, File(fileName).name)
            // Canonical paths resolve .. and symbolic links before the comparison. A name of ..
            // gives dir's parent, and an empty name gives dir itself; in neither case is the
            // parent dir, so both throw.
            if (file.canonicalFile.parentFile != dir.canonicalFile) {
                throw IOException("Invalid file name: $fileName")
            }
            return file
        }

        /**
         * Copies the content at uri into the subtitles folder under its display name, decoding
         * with charset and writing UTF-8, and returns a file Uri to the copy. An existing file
         * with the same name is overwritten, because FileOutputStream truncates it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyUriToCache(context: Context, uri: Uri, charset: Charset): Uri {
            val fileName = getFileName(context, uri)
            // A name that fileInDir rejects, including the empty string getFileName returns when
            // no name is found, makes this method throw before any stream is opened.
            val downloadedFile = fileInDir(getSubtitlesDir(context), fileName)
            // use closes the input stream even when reading or writing fails. When the resolver
            // returns a null stream, the copy block is skipped.
            context.getContentResolver().openInputStream(uri).use { inputFile ->
                if (inputFile != null) {
                    // Reading through a Reader in the given charset and writing through a UTF-8
                    // writer re-encodes the text, so an ISO-8859-1 file is stored as UTF-8. Both
                    // 8192-char buffers are closed by their use blocks, the writer first.
                    BufferedReader(InputStreamReader(inputFile, charset), 8192).use { reader ->
                        // Internal save: writer opens File and forces UTF-8 encoding
                        BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(downloadedFile),
                                StandardCharsets.UTF_8
                            ), 8192
                        )
                            .use { writer ->
                                reader.copyTo(writer)
                            }
                    }
                }
            }

            // Uri.fromFile gives a file: Uri pointing at the cached copy.
            return Uri.fromFile(downloadedFile)
        }

        /**
         * Downloads url into the subtitles folder, decoding with charset and storing the text as
         * UTF-8, and returns a file Uri to the saved file. The name check and the same-name
         * overwrite work as in copyUriToCache.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun downloadToCache(context: Context, url: URL, charset: Charset): Uri {
            val path = url.getPath()
            // Takes the text after the last '/', or the whole path when it has no '/'. So
            // /subs/movie.srt gives movie.srt, while a path ending in '/' gives an empty name,
            // which fileInDir rejects.
            val fileName = path.substringAfterLast('/', path)
            val downloadedFile = fileInDir(getSubtitlesDir(context), fileName)
            // The connection is opened before any output file is created, so a failed connection
            // throws and leaves nothing in the folder. A query string is not part of getPath, so
            // it never reaches the file name.
            val inputStream = url.openStream()
            inputStream.use { inputFile ->
                BufferedReader(InputStreamReader(inputFile, charset), 8192).use { reader ->
                    // Internal save: writer opens File and forces UTF-8 encoding
                    BufferedWriter(
                        OutputStreamWriter(
                            FileOutputStream(downloadedFile),
                            StandardCharsets.UTF_8
                        ), 8192
                    )
                        .use { writer ->
                            reader.copyTo(writer)
                        }
                }
            }

            return Uri.fromFile(downloadedFile)
        }

        /**
         * Guesses the charset of the stream's first bytes with UniversalDetector and falls back to
         * UTF-8 when the stream is empty or nothing is detected. use wraps and closes the stream,
         * so callers cannot read from it afterwards.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun detectCharset(inputStream: InputStream): Charset {
            BufferedInputStream(inputStream).use { input ->
                val encodingBuffer =
                    ByteArray(100 * 1024) // Read first 100KB for better detection accuracy
                // A single read call fills at most 100 KB (102,400 bytes), and only the bytes it
                // returned are passed to the detector.
                val bytesRead = input.read(encodingBuffer, 0, encodingBuffer.size)
                // read returns -1 at end of stream, so an empty stream goes straight to UTF-8.
                if (bytesRead <= 0) {
                    // Gives the same charset as StandardCharsets.UTF_8.
                    return Charset.forName(StandardCharsets.UTF_8.name())
                }

                val universal = UniversalDetector()
                // dataEnd tells the detector that no more data follows, so it settles on a result
                // from the bytes it has seen.
                universal.handleData(encodingBuffer, 0, bytesRead)
                universal.dataEnd()

                // getDetectedCharset returns null when the detector reached no verdict.
                var cs: String? = universal.getDetectedCharset()
                if (cs == null) {
                    cs = StandardCharsets.UTF_8.name()
                }
                // Charset.forName throws for a detected name that this runtime does not support.
                return Charset.forName(cs)
            }
        }

        /**
         * Formats a non-negative millisecond count as mm:ss, or as hh:mm:ss once it reaches an
         * hour, with each part zero-padded to two digits. Sub-second remainders are dropped, so
         * 999 ms gives 00:00.
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            // Whole hours. 65,000 ms gives 0 hours, which selects the short form 01:05.
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            // Whole minutes left after removing whole hours. 3,725,000 ms is 62 minutes in total;
            // removing the 60 minutes of one hour leaves 2.
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
            // Seconds left after removing minutes and hours. For 3,725,000 ms that is 3,725 minus
            // 120 minus 3,600, which is 5, so the result is 01:02:05.
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(
                    hours
                )

            // Format as hh:mm:ss or mm:ss
            return if (hours > 0)
                // Hours are padded but not capped, so 100 hours prints as 100:00:00.
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            else
                String.format("%02d:%02d", minutes, seconds)
        }

        /**
         * Prefixes + for zero and positive values and - for negative ones, then formats the
         * magnitude. -65,000 gives -01:05, and 0 gives +00:00.
         */
        @JvmStatic
        fun formatSignedDuration(millis: Long): String {
            return if (millis >= 0) "+" + formatDuration(millis) else "-" + formatDuration(
                abs(millis)
            )
        }
    }
}
