package app.drive.metadata

import kotlinx.serialization.KSerializer

// The serialization plugin can't instantiate serializers written in Java; these objects hand on to them.

internal object FileMetaDataKSerializer : KSerializer<FileMetaData> by FileMetaData.FileMetaDataSerializer.INSTANCE

internal object ItemPermissionKSerializer : KSerializer<ItemPermission> by ItemPermission.ItemPermissionSerializer.INSTANCE

internal object ExtendedItemPermissionKSerializer :
    KSerializer<ExtendedItemPermission> by ExtendedItemPermission.ExtendedItemPermissionSerializer.INSTANCE
